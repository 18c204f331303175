/*
 * Holds Content, a protobuf lite message with no fields: it serializes to zero bytes and skips
 * every field it parses. A single immutable default instance, created when the class loads, seeds
 * the builder and the parser. The lite runtime reaches this behaviour through dynamicMethod, which
 * switches on the operation it is asked for.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MessagesProto {
  private MessagesProto() {}

  /**
   * Protobuf type {@code Content}
   */
  public static final class Content extends
      GeneratedMessageLite<
          Content, Content.ContentBuilder> {
    /**
     * Built on the first GET_PARSER request; volatile so the double-checked lock gives other
     * threads a complete parser.
     */
    private static volatile Parser<Content> PARSER;

    private Content() {
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
    }

    /**
     * No fields, so nothing is encoded and writeTo writes nothing.
     */
    @Override
    public final int getSerializedSize() {
      return 0;
    }

    /**
     * Protobuf type {@code Content}
     */
    public static final class ContentBuilder extends
        GeneratedMessageLite.Builder<
          Content, ContentBuilder> {
      private ContentBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * Any operation without a case ends in UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Content();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new ContentBuilder();
        }
        case VISIT: {
          return this;
        }
        // Skips tags one by one until end of input gives tag 0, or an end-group tag makes
        // skipField return false; nothing read is stored.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag == 0 || !input.skipField(tag)) {
                done = true;
              }
            } catch (InvalidProtocolBufferException e) {
              // Failures are rethrown unchecked, with this partial message attached; other
              // IOExceptions are first wrapped as protocol buffer errors.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the lock is taken only while the parser is missing, and the
          // second test keeps it from being built twice.
          if (PARSER == null) {
            synchronized (Content.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen in the static block, so it is already immutable when the builder and parser use it.
     */
    private static final Content DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Content();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Content getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    public static Parser<Content> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
