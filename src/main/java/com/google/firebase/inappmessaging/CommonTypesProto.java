/*
 * Holds two protobuf lite message types, Trigger and TriggeringCondition, and neither has any
 * fields. Each serializes to zero bytes and skips every field it parses. Each keeps one immutable
 * default instance, built when its class loads, and that instance seeds its builder and parser.
 * The protobuf runtime reaches both types through their dynamicMethod, which switches on the
 * operation it is asked for. The two types share no state; each has its own parser field and
 * default instance.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CommonTypesProto {
  private CommonTypesProto() {}

  /**
   * Protobuf type {@code Trigger}
   */
  public static final class Trigger extends
      GeneratedMessageLite<
          Trigger, Trigger.TriggerBuilder> {
    /**
     * Null until the first GET_PARSER request; volatile so the double-checked lock publishes a
     * fully built parser.
     */
    private static volatile Parser<Trigger> PARSER;

    private Trigger() {
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
    }

    /**
     * With no fields there is nothing to encode, so the size is 0 and writeTo writes nothing.
     */
    @Override
    public final int getSerializedSize() {
      return 0;
    }

    /**
     * Protobuf type {@code Trigger}
     */
    public static final class TriggerBuilder extends
        GeneratedMessageLite.Builder<
          Trigger, TriggerBuilder> {
      /**
       * A builder always starts from the shared default instance.
       */
      private TriggerBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * The lite runtime routes copying, building, parsing and parser lookup through here; any
     * operation without a case throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Trigger();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new TriggerBuilder();
        }
        case VISIT: {
          return this;
        }
        // Reads tags until readTag gives 0 at end of input, or skipField gives false at an
        // end-group tag; every field is skipped, so parsed data is thrown away.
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
              // Errors surface unchecked, carrying this partly merged message; other IOExceptions
              // are first turned into protocol buffer errors.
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
          // Double-checked locking: only the first callers take the lock, and the inner test keeps
          // a second thread from building another parser.
          if (PARSER == null) {
            synchronized (Trigger.class) {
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
     * Made immutable in the static block, before any caller can reach it.
     */
    private static final Trigger DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Trigger();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Trigger getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    public static Parser<Trigger> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code TriggeringCondition}
   */
  public static final class TriggeringCondition extends
      GeneratedMessageLite<
          TriggeringCondition, TriggeringCondition.TriggeringConditionBuilder> {
    /**
     * Separate from Trigger's parser field; each message type builds its own parser on first
     * request.
     */
    private static volatile Parser<TriggeringCondition> PARSER;

    private TriggeringCondition() {
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
    }

    /**
     * No fields, so the encoded form is empty.
     */
    @Override
    public final int getSerializedSize() {
      return 0;
    }

    /**
     * Protobuf type {@code TriggeringCondition}
     */
    public static final class TriggeringConditionBuilder extends
        GeneratedMessageLite.Builder<
          TriggeringCondition, TriggeringConditionBuilder> {
      /**
       * Starts from this type's own default instance, not Trigger's.
       */
      private TriggeringConditionBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * Same dispatch pattern as Trigger: each runtime operation maps to a case, and any other
     * operation throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TriggeringCondition();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new TriggeringConditionBuilder();
        }
        case VISIT: {
          return this;
        }
        // Consumes the input by skipping each tag until end of input (tag 0) or an end-group tag
        // makes skipField return false.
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
              // Parse failures are rethrown unchecked, with this partly merged message attached.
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
          // The lock is taken only while the parser is still null; the inner check makes sure just
          // one parser is created.
          if (PARSER == null) {
            synchronized (TriggeringCondition.class) {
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
     * Created and frozen once in the static block; the builder and the parser both rely on it.
     */
    private static final TriggeringCondition DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TriggeringCondition();
      DEFAULT_INSTANCE.makeImmutable();
    }
    /**
     * The only public way into this type from outside; it parses through the parser created lazily
     * in dynamicMethod.
     */
    public static Parser<TriggeringCondition> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
