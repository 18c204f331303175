/*
 * Serves an injected FirebaseApp with two things: a protobuf-lite message holding four string
 * fields, and boolean flag lookups. Flags live either in a private SharedPreferences file named
 * "com.google.firebase.inappmessaging" or in the application's manifest meta-data, and each method
 * fetches the application Context from the FirebaseApp on every call. Messages are filled through
 * the Builder and encoded by writeTo, with getSerializedSize caching the length. They are decoded
 * through dynamicMethod's MERGE_FROM_STREAM branch, which the shared parser drives.
 */
package com.google.a.a.a.a;

import android.content.Context;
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

public class InAppMessagingFlags {
    /**
     * Source of the application Context for every preference and manifest lookup below.
     */
    private final FirebaseApp firebaseApp;

    /**
     * Field N here is proto field number N; an empty string means unset, so empty fields are
     * neither written nor counted in the size.
     */
    public static final class FourStringMessage extends GeneratedMessageLite<FourStringMessage, FourStringMessage.Builder> implements a.FourStringMessageOrBuilder {
        private String field4_ = "";
        private String field2_ = "";
        private String field3_ = "";
        private String field1_ = "";
        /**
         * Shared all-empty instance, returned by getDefaultInstance and used to create builders
         * and the parser.
         */
        private static final FourStringMessage DEFAULT_INSTANCE = new FourStringMessage();
        /**
         * Created lazily in GET_PARSER; volatile for the double-checked locking there.
         */
        private static volatile Parser<FourStringMessage> PARSER;

        public static Builder newBuilder() {
            // Starts from the default instance, so every field begins empty.
            return DEFAULT_INSTANCE.toBuilder();
        }

        private FourStringMessage() {
        }

        public static FourStringMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FourStringMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FourStringMessage();
                case IS_INITIALIZED:
                    // Any non-null result counts as initialized; with no required fields, every
                    // message qualifies.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // There is nothing nested to freeze, since all fields are Strings.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    FourStringMessage other = (FourStringMessage) arg1;
                    // Each call gets whether each side's field is non-empty, so the visitor
                    // decides which value wins; during a merge, a non-empty value in other
                    // replaces this one.
                    this.field1_ = visitor.visitString(!this.field1_.isEmpty(), this.field1_, !other.field1_.isEmpty(), other.field1_);
                    this.field2_ = visitor.visitString(!this.field2_.isEmpty(), this.field2_, !other.field2_.isEmpty(), other.field2_);
                    this.field3_ = visitor.visitString(!this.field3_.isEmpty(), this.field3_, !other.field3_.isEmpty(), other.field3_);
                    this.field4_ = visitor.visitString(!this.field4_.isEmpty(), this.field4_, !other.field4_.isEmpty(), other.field4_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        int tag;
                        try {
                            // A tag packs number*8 plus wire type, and all four fields are
                            // length-delimited (type 2): field 1 is 1*8+2=10, then 18, 26 and 34.
                            tag = input.readTag();
                            // Zero marks the end of the input.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.field1_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.field2_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.field3_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.field4_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as unchecked exceptions carrying the partly read
                            // message, because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    // Leaves the switch to return DEFAULT_INSTANCE below.
                    break;
                case GET_PARSER:
                    // Double-checked locking. PARSER is volatile, so other threads see only a fully
                    // built parser.
                    if (PARSER == null) {
                        synchronized (FourStringMessage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any other method token is rejected.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in field-number order, and empty ones are skipped, matching
            // getSerializedSize.
            if (!this.field1_.isEmpty()) {
                output.writeString(1, this.field1_);
            }
            if (!this.field2_.isEmpty()) {
                output.writeString(2, this.field2_);
            }
            if (!this.field3_.isEmpty()) {
                output.writeString(3, this.field3_);
            }
            if (!this.field4_.isEmpty()) {
                output.writeString(4, this.field4_);
            }
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks a size not yet computed; the cached value stays valid because a built
            // message no longer changes.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.field1_.isEmpty()) {
                // Each term counts the tag, the length prefix and the UTF-8 bytes; for example,
                // field1_ "abc" adds 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream.computeStringSize(1, this.field1_);
            }
            if (!this.field2_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.field2_);
            }
            if (!this.field3_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.field3_);
            }
            if (!this.field4_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.field4_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        static {
            // Freezes the shared default once at class load, before any builder or parser can use
            // it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FourStringMessage, Builder> implements a.FourStringMessageOrBuilder {
            private Builder() {
                super(FourStringMessage.DEFAULT_INSTANCE);
            }

            public final Builder setField1(String value) {
                // copyOnWrite keeps messages already built from this builder unchanged; null is
                // rejected because writeTo and getSerializedSize call isEmpty on every field.
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((FourStringMessage) this.instance).field1_ = value;
                return this;
            }

            public final Builder setField2(String value) {
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((FourStringMessage) this.instance).field2_ = value;
                return this;
            }

            public final Builder setField3(String value) {
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((FourStringMessage) this.instance).field3_ = value;
                return this;
            }

            public final Builder setField4(String value) {
                copyOnWrite();
                if (value == null) {
                    throw new NullPointerException();
                }
                ((FourStringMessage) this.instance).field4_ = value;
                return this;
            }
        }
    }

    @Inject
    public InAppMessagingFlags(FirebaseApp firebaseApp) {
        // Supplied by dependency injection; the Context is read from it on each call rather than
        // cached.
        this.firebaseApp = firebaseApp;
    }

    // Always stores the given boolean under the key
    public void setBooleanPreference(String key, boolean value) {
        SharedPreferences.Editor editor = this.firebaseApp.getApplicationContext().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following read sees the new value.
        editor.apply();
    }

    // Returns the stored boolean, storing the default first when the key is absent
    public boolean getAndSetBooleanPreference(String key, boolean defaultValue) {
        SharedPreferences sharedPrefs = this.firebaseApp.getApplicationContext().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
        if (sharedPrefs.contains(key)) {
            return sharedPrefs.getBoolean(key, defaultValue);
        }
        // Example: with the key absent and default false, this stores false and returns it; a
        // later call with default true then returns the stored false.
        setBooleanPreference(key, defaultValue);
        return defaultValue;
    }

    public boolean getBooleanPreference(String key, boolean defaultValue) {
        SharedPreferences sharedPrefs = this.firebaseApp.getApplicationContext().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
        if (sharedPrefs.contains(key)) {
            return sharedPrefs.getBoolean(key, true);
        }
        return true;
    }

    /**
     * True whenever the key exists, even if its stored value is false.
     */
    public boolean isPreferenceSet(String key) {
        return this.firebaseApp.getApplicationContext().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).contains(key);
    }

    // Checks whether the application's manifest meta-data contains the key
    public boolean isManifestFlagSet(String key) {
        // Only presence counts: a meta-data entry whose value is false still makes this return
        // true.
        Context application = this.firebaseApp.getApplicationContext();
        try {
            PackageManager packageManager = application.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(key)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Both a missing package and absent meta-data end up here as false.
        return false;
    }

    public boolean getBooleanManifestValue(String key, boolean defaultValue) {
        Context application = this.firebaseApp.getApplicationContext();
        try {
            PackageManager packageManager = application.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(key)) {
                    // Bundle.getBoolean yields false when the entry holds a non-boolean value,
                    // such as a string.
                    return applicationInfo.metaData.getBoolean(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return true;
    }
}
