package a;

import com.google.protobuf.MessageLiteOrBuilder;

public final class zza {
    private zza() {
    }

    public interface zzb extends MessageLiteOrBuilder {
    }
}
