/*
 * Wraps SettingsOrBuilder, an interface that adds nothing to MessageLiteOrBuilder.
 */
package settings;

import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsProto {
  private SettingsProto() {}

  public interface SettingsOrBuilder extends
      MessageLiteOrBuilder {
  }
}
