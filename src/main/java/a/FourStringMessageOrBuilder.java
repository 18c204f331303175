/*
 * Marker interface extending MessageLiteOrBuilder; it adds no members.
 */
package a;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FourStringMessageOrBuilder extends MessageLiteOrBuilder {
}
