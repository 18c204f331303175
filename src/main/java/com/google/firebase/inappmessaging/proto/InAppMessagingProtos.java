/*
 * Defines three protobuf-lite message classes: Action, CampaignMetadata and InAppMessage. Each has
 * a private builder, a shared immutable default instance and a lazily created parser. InAppMessage
 * holds either a CampaignMetadata or an Action in one payload slot tagged by payloadCase_, plus
 * content, a trigger, a repeated list of triggering conditions and a dismissible flag. Each class
 * serializes with writeTo and sizes itself with a memoized getSerializedSize that must skip
 * exactly the fields writeTo skips. Construction, merging and parsing go through dynamicMethod,
 * which the protobuf runtime calls with a MethodToInvoke selector.
 */
package com.google.firebase.inappmessaging.proto;

import actions.payload.proto.ActionProtos.ActionMessage;
import com.google.firebase.inappmessaging.CommonTypesProto;
import com.google.firebase.inappmessaging.MessagesProto;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import settings.SettingsProto.SettingsOrBuilder;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state of its own; each nested message class is static and keeps its own default
 * instance and parser.
 */
@dagger.Module
public class InAppMessagingProtos {

  /**
   * Protobuf type {@code Action}
   */
  public  static final class Action extends
      GeneratedMessageLite<
          Action, Action.ActionBuilder> implements
      SettingsOrBuilder {
    /**
     * Stays null until the first GET_PARSER request creates it under the class lock; volatile so a
     * thread that reads it as non-null also sees the finished parser.
     */
    private static volatile Parser<Action> PARSER;

    /**
     * name_ starts as the empty string, never null, so writeTo, getSerializedSize and VISIT can
     * call isEmpty without a null check; empty means the field is absent on the wire.
     */
    private Action() {
      name_ = "";
    }
    private String name_;

    /**
     * Null means field 2 was never set; getMessage hides that from readers by handing out the
     * shared default instead.
     */
    private ActionMessage message_;
    /**
     * <code>message = 2;</code>
     */
    private ActionMessage getMessage() {
      return message_ == null ? ActionMessage.getDefaultInstance() : message_;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      // A string at its default value is not written, so an empty name and an unset name both
      // serialize to zero bytes.
      if (!name_.isEmpty()) {
        output.writeString(1, name_);
      }
      // Presence is the non-null reference, not the contents: a set but empty sub-message is still
      // written as tag 18 followed by length 0, two bytes in all.
      if (message_ != null) {
        output.writeMessage(2, getMessage());
      }
    }

    @Override
    public final int getSerializedSize() {
      // -1 means not yet computed; later calls return the cached sum, so a field changed after the
      // first call is not reflected in the size.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!name_.isEmpty()) {
        // Example: name "ab" costs one tag byte, one length byte and two data bytes, 4 in all.
        size += CodedOutputStream.computeStringSize(1, name_);
      }
      if (message_ != null) {
        size += CodedOutputStream.computeMessageSize(2, getMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Protobuf type {@code Action}
     */
    public static final class ActionBuilder extends
        GeneratedMessageLite.Builder<
          Action, ActionBuilder> implements
        SettingsOrBuilder {
      private ActionBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // The runtime drives the whole message life cycle through this switch; each selector returns
      // an object, or null where nothing is returned.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Action();
        }
        // No field is checked here, so the answer never depends on this message's contents.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Action has no repeated field, so there is nothing to freeze beyond what the base class
        // does.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new ActionBuilder();
        }
        // Each field is passed to the visitor with presence flags for both sides (non-empty,
        // non-null), and the visitor decides from those flags which value to keep.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Action other = (Action) arg1;
          name_ = visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          message_ = visitor.visitMessage(message_, other.message_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        // Reads tagged records until the end of input and writes them straight into this instance.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each tag packs field number and wire type as number*8+type: 10 is field 1
              // length-delimited (1*8+2), 18 is field 2 length-delimited (2*8+2).
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and dropped rather than kept; skipField returns
                  // false at an end-group tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Invalid UTF-8 throws InvalidProtocolBufferException, handled below; if field 1
                  // appears twice, the last value wins.
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                case 18: {
                  // If a field-2 message was already read, a second one is merged into it rather
                  // than replacing it: toBuilder copies the old value, mergeFrom layers the new
                  // one on top, and buildPartial stores the result.
                  ActionMessage.ActionMessageBuilder subBuilder = null;
                  if (message_ != null) {
                    subBuilder = message_.toBuilder();
                  }
                  message_ = input.readMessage(ActionMessage.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(message_);
                    message_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse failures leave dynamicMethod as an unchecked RuntimeException that carries
              // this partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are first turned into InvalidProtocolBufferException, so
              // callers find one exception type inside the wrapper.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls into this case once its loop ends,
        // so a finished parse returns the default instance while the parsed data stays in this
        // object.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the outer check keeps later calls lock-free, and the inner one
          // stops two threads that both saw null from building two parsers.
          if (PARSER == null) {
            synchronized (Action.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any selector not handled above ends here.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared by the getters of enclosing messages, by every new builder and by the parser; it is
     * frozen before any of them can use it.
     */
    private static final Action DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Action();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Goes through the default instance into the GET_PARSER case, so every caller gets the same
     * lazily built parser.
     */
    public static Parser<Action> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code CampaignMetadata}
   */
  public  static final class CampaignMetadata extends
      GeneratedMessageLite<
          CampaignMetadata, CampaignMetadata.CampaignMetadataBuilder> implements
      SettingsOrBuilder {
    private static volatile Parser<CampaignMetadata> PARSER;

    /**
     * All three strings start empty, never null, which the isEmpty checks in writeTo,
     * getSerializedSize and VISIT rely on.
     */
    private CampaignMetadata() {
      appId_ = "";
      campaignId_ = "";
      source_ = "";
    }
    private String appId_;
    /**
     * <code>optional string app_id = 1;</code>
     */
    public final String getAppId() {
      return appId_;
    }

    /**
     * Filled from field 2 when parsing and written back as field 2; it is handled only through
     * serialization and VISIT here.
     */
    private String campaignId_;

    /**
     * Zero counts as absent and is not written, so a start time of exactly 0 cannot be told apart
     * from an unset one.
     */
    private long startMillis_;
    /**
     * <code>optional int64 start_millis = 3;</code>
     */
    public final long getStartMillis() {
      return startMillis_;
    }

    private long endMillis_;
    /**
     * <code>optional int64 end_millis = 4;</code>
     */
    public final long getEndMillis() {
      return endMillis_;
    }

    private String source_;
    /**
     * <code>optional string source = 5;</code>
     */
    public final String getSource() {
      return source_;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      if (!appId_.isEmpty()) {
        output.writeString(1, appId_);
      }
      if (!campaignId_.isEmpty()) {
        output.writeString(2, campaignId_);
      }
      // int64 goes out as a varint: startMillis_ 1000 costs one tag byte plus two value bytes,
      // while any negative value takes ten value bytes.
      if (startMillis_ != 0L) {
        output.writeInt64(3, startMillis_);
      }
      if (endMillis_ != 0L) {
        output.writeInt64(4, endMillis_);
      }
      if (!source_.isEmpty()) {
        output.writeString(5, source_);
      }
    }

    @Override
    public final int getSerializedSize() {
      // Same memo as in Action: -1 means the size is not yet computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!appId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, appId_);
      }
      if (!campaignId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, campaignId_);
      }
      if (startMillis_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, startMillis_);
      }
      if (endMillis_ != 0L) {
        size += CodedOutputStream.computeInt64Size(4, endMillis_);
      }
      if (!source_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, source_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Protobuf type {@code CampaignMetadata}
     */
    public static final class CampaignMetadataBuilder extends
        GeneratedMessageLite.Builder<
          CampaignMetadata, CampaignMetadataBuilder> implements
        SettingsOrBuilder {
      private CampaignMetadataBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CampaignMetadata();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No repeated fields here, so there is nothing extra to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new CampaignMetadataBuilder();
        }
        // Numbers use != 0 as their presence flag, so the visitor treats a zero on either side the
        // same as a missing value.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CampaignMetadata other = (CampaignMetadata) arg1;
          appId_ = visitor.visitString(!appId_.isEmpty(), appId_,
              !other.appId_.isEmpty(), other.appId_);
          campaignId_ = visitor.visitString(!campaignId_.isEmpty(), campaignId_,
              !other.campaignId_.isEmpty(), other.campaignId_);
          startMillis_ = visitor.visitLong(startMillis_ != 0, startMillis_,
              other.startMillis_ != 0, other.startMillis_);
          endMillis_ = visitor.visitLong(endMillis_ != 0, endMillis_,
              other.endMillis_ != 0, other.endMillis_);
          source_ = visitor.visitString(!source_.isEmpty(), source_,
              !other.source_.isEmpty(), other.source_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        // Only strings and numbers are read here; no sub-message is parsed, so the extension
        // registry in arg1 is not taken.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.readStringRequireUtf8();

                  appId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  campaignId_ = s;
                  break;
                }
                // 24 is field 3 as a varint (3*8+0), 32 is field 4, and 42 is field 5
                // length-delimited (5*8+2); for each, the last record wins.
                case 24: {

                  startMillis_ = input.readInt64();
                  break;
                }
                case 32: {

                  endMillis_ = input.readInt64();
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  source_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Reached by fall-through from MERGE_FROM_STREAM as well as directly.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (CampaignMetadata.class) {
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


    private static final CampaignMetadata DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CampaignMetadata();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Used by InAppMessage.getVanillaPayload when the payload slot does not hold a
     * CampaignMetadata.
     */
    public static CampaignMetadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<CampaignMetadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code InAppMessage}
   */
  public  static final class InAppMessage extends
      GeneratedMessageLite<
          InAppMessage, InAppMessage.InAppMessageBuilder> implements
      SettingsOrBuilder {
    private static volatile Parser<InAppMessage> PARSER;

    /**
     * The list starts as the shared empty protobuf list, which is not modifiable; the field-5
     * parse branch copies it before the first add.
     */
    private InAppMessage() {
      triggeringConditions_ = emptyProtobufList();
    }
    // Presence bits; only merged by the visitor.
    private int bitField;
    // Which payload is set: 0 none, 1 vanilla, 2 experimental.
    private int payloadCase_ = 0;
    /**
     * Holds a CampaignMetadata when payloadCase_ is 1 and an Action when it is 2; the casts in
     * writeTo, getSerializedSize and getVanillaPayload hold only while the two fields agree.
     */
    private Object payload_;
    /**
     * The numbers match the payload field numbers 1 and 2, with 0 for an empty slot.
     */
    public enum PayloadCase implements Internal.EnumLite {
      VANILLA_PAYLOAD(1),
      EXPERIMENTAL_PAYLOAD(2),
      PAYLOAD_NOT_SET(0);
      private final int value;
      public static PayloadCase[] allValues() {
        return values().clone();
      }
      private PayloadCase(int value) {
        this.value = value;
      }
      /**
       * Numbers other than 0, 1 and 2 give null rather than an exception, and getPayloadCase
       * passes that null on.
       */
      public static PayloadCase forNumber(int value) {
        switch (value) {
          case 1: return VANILLA_PAYLOAD;
          case 2: return EXPERIMENTAL_PAYLOAD;
          case 0: return PAYLOAD_NOT_SET;
          default: return null;
        }
      }
      @Override
      public final int getNumber() {
        return this.value;
      }};

    public final PayloadCase
    getPayloadCase() {
      return PayloadCase.forNumber(payloadCase_);
    }

    /**
     * <code>vanilla_payload = 1;</code>
     */
    public final CampaignMetadata getVanillaPayload() {
      // Returns the default CampaignMetadata, never null, whether the slot is empty or holds an
      // Action; getPayloadCase tells these cases apart.
      if (payloadCase_ == 1) {
         return (CampaignMetadata) payload_;
      }
      return CampaignMetadata.getDefaultInstance();
    }

    private MessagesProto.Content content_;
    /**
     * <code>content = 3;</code>
     */
    public final MessagesProto.Content getContent() {
      return content_ == null ? MessagesProto.Content.getDefaultInstance() : content_;
    }

    private CommonTypesProto.Trigger trigger_;
    /**
     * <code>trigger = 4;</code>
     */
    public final CommonTypesProto.Trigger getTrigger() {
      return trigger_ == null ? CommonTypesProto.Trigger.getDefaultInstance() : trigger_;
    }

    private Internal.ProtobufList<CommonTypesProto.TriggeringCondition> triggeringConditions_;
    /**
     * <code>repeated triggering_conditions = 5;</code>
     */
    public final List<CommonTypesProto.TriggeringCondition> getTriggeringConditionsList() {
      // Returns the held list itself, so callers see later parse additions until the list is
      // frozen.
      return triggeringConditions_;
    }

    private boolean dismissible_;
    /**
     * <code>bool dismissible = 7;</code>
     */
    public final boolean isDismissible() {
      return dismissible_;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      // payloadCase_ has one value, so at most one of these two branches runs; if payload_ held
      // the other type, the cast would throw ClassCastException.
      if (payloadCase_ == 1) {
        output.writeMessage(1, (CampaignMetadata) payload_);
      }
      if (payloadCase_ == 2) {
        output.writeMessage(2, (Action) payload_);
      }
      if (content_ != null) {
        output.writeMessage(3, getContent());
      }
      if (trigger_ != null) {
        output.writeMessage(4, getTrigger());
      }
      // Each element becomes its own field-5 record in list order: three conditions give three
      // records.
      for (int i = 0; i < triggeringConditions_.size(); i++) {
        output.writeMessage(5, triggeringConditions_.get(i));
      }
      if (dismissible_) {
        // Only true is written, as tag 56 and one value byte.
        output.writeBool(7, dismissible_);
      }
    }

    @Override
    public final int getSerializedSize() {
      // Same memo rule as above; the payload, list and flag branches below must stay in step with
      // writeTo.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (payloadCase_ == 1) {
        size += CodedOutputStream.computeMessageSize(1, (CampaignMetadata) payload_);
      }
      if (payloadCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (Action) payload_);
      }
      if (content_ != null) {
        size += CodedOutputStream.computeMessageSize(3, getContent());
      }
      if (trigger_ != null) {
        size += CodedOutputStream.computeMessageSize(4, getTrigger());
      }
      for (int i = 0; i < triggeringConditions_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(5, triggeringConditions_.get(i));
      }
      if (dismissible_) {
        // computeBoolSize for field 7 is 2: one tag byte and one value byte.
        size += CodedOutputStream.computeBoolSize(7, dismissible_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Protobuf type {@code InAppMessage}
     */
    public static final class InAppMessageBuilder extends
        GeneratedMessageLite.Builder<
          InAppMessage, InAppMessageBuilder> implements
        SettingsOrBuilder {
      private InAppMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InAppMessage();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list, so the frozen default instance cannot be appended to; the parse path
          // checks isModifiable before adding.
          triggeringConditions_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new InAppMessageBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          InAppMessage other = (InAppMessage) arg1;
          // Plain fields are visited first, then the payload, and payloadCase_ is updated last.
          content_ = visitor.visitMessage(content_, other.content_);
          trigger_ = visitor.visitMessage(trigger_, other.trigger_);
          triggeringConditions_ = visitor.visitList(triggeringConditions_, other.triggeringConditions_);
          dismissible_ = visitor.visitBoolean(dismissible_, dismissible_,
              other.dismissible_, other.dismissible_);
          // Dispatches on the other message's case; visitOneofMessage gets whether this side
          // already holds the same kind, and the visitor decides from that flag whether to combine
          // or replace.
          switch (other.getPayloadCase()) {
            case VANILLA_PAYLOAD: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 1, payload_, other.payload_);
              break;
            }
            case EXPERIMENTAL_PAYLOAD: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 2, payload_, other.payload_);
              break;
            }
            case PAYLOAD_NOT_SET: {
              visitor.visitOneofNotSet(payloadCase_ != 0);
              break;
            }
          }
          // The case is copied only after payload_ is visited, because the visit reads this side's
          // old case; an empty other slot leaves this case as it was.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            int otherPayloadOneof = other.payloadCase_;
            if (otherPayloadOneof != 0) {
              payloadCase_ = otherPayloadOneof;
            }
            bitField |= other.bitField;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // A field-1 record merges into an existing CampaignMetadata payload; if an Action
                // was held it is dropped. Example: a stream with field 2 and then field 1 ends
                // with payloadCase_ 1 and only the CampaignMetadata.
                case 10: {
                  CampaignMetadata.CampaignMetadataBuilder subBuilder = null;
                  if (payloadCase_ == 1) {
                    subBuilder = ((CampaignMetadata) payload_).toBuilder();
                  }
                  payload_ =
                      input.readMessage(CampaignMetadata.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((CampaignMetadata) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 1;
                  break;
                }
                case 18: {
                  Action.ActionBuilder subBuilder = null;
                  if (payloadCase_ == 2) {
                    subBuilder = ((Action) payload_).toBuilder();
                  }
                  payload_ =
                      input.readMessage(Action.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Action) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 2;
                  break;
                }
                // 26 is field 3 length-delimited (3*8+2); a repeated record merges into the held
                // content, as in Action.
                case 26: {
                  MessagesProto.Content.ContentBuilder subBuilder = null;
                  if (content_ != null) {
                    subBuilder = content_.toBuilder();
                  }
                  content_ = input.readMessage(MessagesProto.Content.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(content_);
                    content_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 34 is field 4 length-delimited (4*8+2); a repeated record merges into the held
                // trigger.
                case 34: {
                  CommonTypesProto.Trigger.TriggerBuilder subBuilder = null;
                  if (trigger_ != null) {
                    subBuilder = trigger_.toBuilder();
                  }
                  trigger_ = input.readMessage(CommonTypesProto.Trigger.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(trigger_);
                    trigger_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 42 is field 5; each record appends one element, and the first append swaps the
                // unmodifiable starting list for a mutable copy.
                case 42: {
                  if (!triggeringConditions_.isModifiable()) {
                    triggeringConditions_ =
                        GeneratedMessageLite.mutableCopy(triggeringConditions_);
                  }
                  triggeringConditions_.add(
                      input.readMessage(CommonTypesProto.TriggeringCondition.parser(), extensionRegistry));
                  break;
                }
                // 56 is field 7 as a varint (7*8+0); the last record wins.
                case 56: {

                  dismissible_ = input.readBool();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Reached by fall-through at the end of MERGE_FROM_STREAM, returning the default instance
        // while the parsed data stays in this object.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (InAppMessage.class) {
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
     * Frozen in the static block, which also freezes its empty triggering-condition list.
     */
    private static final InAppMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new InAppMessage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the single parser built lazily in the GET_PARSER case.
     */
    public static Parser<InAppMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
