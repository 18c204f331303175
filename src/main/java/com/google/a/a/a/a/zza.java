package com.google.a.a.a.a;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Reads and writes boolean flags in the "com.google.firebase.inappmessaging" preferences file and
 * reads manifest meta-data. All access goes through the injected FirebaseApp's application
 * context.
 */
public class zza {
    private final FirebaseApp zza_4;

    /**
     * Message with four string fields, numbered 1 to 4 on the wire. An empty string is the default
     * and is never serialized.
     */
    public static final class zza_2 extends GeneratedMessageLite<zza_2, zza_2.zza_3> implements a.zza.zzb {
        private String zzd = "";
        private String zzb = "";
        private String zzc = "";
        private String zza_4 = "";
        /**
         * Shared default instance. The static block freezes it, and every builder starts from it.
         */
        private static final zza_2 zze = new zza_2();
        private static volatile Parser<zza_2> zzf;

        public static zza_3 zza() {
            return zze.toBuilder();
        }

        private zza_2() {
        }

        public static zza_2 zzb() {
            return zze;
        }

        public static Parser<zza_2> zzc() {
            return zze.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new zza_2();
                case IS_INITIALIZED:
                    return zze;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new zza_3();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    zza_2 other = (zza_2) arg1;
                    // The non-empty flags tell the visitor which side holds a set value, with
                    // empty meaning unset.
                    this.zza_4 = visitor.visitString(!this.zza_4.isEmpty(), this.zza_4, !other.zza_4.isEmpty(), other.zza_4);
                    this.zzb = visitor.visitString(!this.zzb.isEmpty(), this.zzb, !other.zzb.isEmpty(), other.zzb);
                    this.zzc = visitor.visitString(!this.zzc.isEmpty(), this.zzc, !other.zzc.isEmpty(), other.zzc);
                    this.zzd = visitor.visitString(!this.zzd.isEmpty(), this.zzd, !other.zzd.isEmpty(), other.zzd);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        int tag;
                        try {
                            tag = input.readTag();
                            // Tag 0 marks the end of input. Other tags are field number times 8
                            // plus wire type 2, which is length-delimited: field 1 gives 10 and
                            // field 4 gives 34.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.zza_4 = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.zzb = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.zzc = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.zzd = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are rethrown unchecked, with the partly filled message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking. zzf is volatile, so other threads see only a fully
                    // built parser.
                    if (zzf == null) {
                        synchronized (zza_2.class) {
                            if (zzf == null) {
                                zzf = new DefaultInstanceBasedParser<>(zze);
                            }
                        }
                    }
                    return zzf;
                default:
                    throw new UnsupportedOperationException();
            }
            return zze;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.zza_4.isEmpty()) {
                output.writeString(1, this.zza_4);
            }
            if (!this.zzb.isEmpty()) {
                output.writeString(2, this.zzb);
            }
            if (!this.zzc.isEmpty()) {
                output.writeString(3, this.zzc);
            }
            if (!this.zzd.isEmpty()) {
                output.writeString(4, this.zzd);
            }
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size is not yet computed. The size is cached because the message does
            // not change after it is built.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.zza_4.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, this.zza_4);
            }
            if (!this.zzb.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.zzb);
            }
            if (!this.zzc.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.zzc);
            }
            if (!this.zzd.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.zzd);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        static {
            zze.makeImmutable();
        }

        public static final class zza_3 extends GeneratedMessageLite.Builder<zza_2, zza_3> implements a.zza.zzb {
            private zza_3() {
                super(zza_2.zze);
            }

            public final zza_3 zza(String value) {
                // copyOnWrite runs before the assignment so that messages already built from this
                // builder stay unchanged. Null values are rejected.
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((zza_2) this.instance).zza_4 = value;
                return this;
            }

            public final zza_3 zzb(String value) {
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((zza_2) this.instance).zzb = value;
                return this;
            }

            public final zza_3 zzc(String value) {
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((zza_2) this.instance).zzc = value;
                return this;
            }

            public final zza_3 zzd(String value) {
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((zza_2) this.instance).zzd = value;
                return this;
            }
        }
    }

    @Inject
    public zza(FirebaseApp firebaseApp) {
        this.zza_4 = firebaseApp;
    }

    // Always stores the given boolean under the key
    public void zza(String key, boolean value) {
        // apply() writes to disk asynchronously, but reads in this process see the new value at
        // once.
        SharedPreferences.Editor editor = ((Application) this.zza_4.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    // Returns the stored boolean, storing the default first when the key is absent
    public boolean zzb(String key, boolean defaultValue) {
        SharedPreferences sharedPrefs = ((Application) this.zza_4.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0);
        if (sharedPrefs.contains(key)) {
            return sharedPrefs.getBoolean(key, defaultValue);
        }
        zza(key, defaultValue);
        return defaultValue;
    }

    public boolean zzc(String key, boolean defaultValue) {
        SharedPreferences sharedPrefs = ((Application) this.zza_4.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0);
        if (sharedPrefs.contains(key)) {
            return sharedPrefs.getBoolean(key, true);
        }
        return true;
    }

    /**
     * True when the key exists in the preferences file, whatever its value.
     */
    public boolean zza(String key) {
        return ((Application) this.zza_4.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0).contains(key);
    }

    // Checks whether the application's manifest meta-data contains the key
    public boolean zzb(String key) {
        Application application = (Application) this.zza_4.getApplicationContext();
        try {
            PackageManager packageManager = application.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo packageInfo = packageManager.getApplicationInfo(application.getPackageName(), 128);
                if (packageInfo != null && packageInfo.metaData != null && packageInfo.metaData.containsKey(key)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Also reached when looking up the app's own package fails.
        return false;
    }

    public boolean zzd(String key, boolean defaultValue) {
        Application application = (Application) this.zza_4.getApplicationContext();
        try {
            PackageManager packageManager = application.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo packageInfo = packageManager.getApplicationInfo(application.getPackageName(), 128);
                if (!(packageInfo == null || packageInfo.metaData == null || !packageInfo.metaData.containsKey(key))) {
                    // Bundle.getBoolean yields false when the entry holds a non-boolean value.
                    return packageInfo.metaData.getBoolean(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return true;
    }
}
