/*
 * Tests the InAppMessage parser against bytes written field by field with CodedOutputStream
 * instead of through builders, so each case fixes the exact wire layout. The bytes helper runs a
 * Fields lambda against a stream over an in-memory buffer and flushes it before taking the array.
 * The cases check which getter each field number feeds, and that re-serializing gives back the
 * input byte for byte. They also check how two occurrences of the payload merge, and that
 * truncated or badly encoded input is refused.
 */
package com.google.firebase.inappmessaging.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.inappmessaging.CommonTypesProto;
import com.google.firebase.inappmessaging.MessagesProto;
import com.google.firebase.inappmessaging.proto.InAppMessagingProtos.CampaignMetadata;
import com.google.firebase.inappmessaging.proto.InAppMessagingProtos.InAppMessage;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class InAppMessagingProtosTest {

    /**
     * A writer that may throw IOException, which a lambda for a standard functional interface such
     * as Consumer could not declare.
     */
    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] bytes(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers internally, so without flush the array could lack the last
        // fields written.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void campaignMessageParsesIntoItsGettersAndWritesBackTheSameBytes() throws Exception {
        byte[] campaign = bytes(out -> {
            out.writeString(1, "app-1");
            out.writeString(2, "campaign-7");
            out.writeInt64(3, 1000L);
            out.writeInt64(4, 2000L);
            out.writeString(5, "console");
        });
        byte[] wire = bytes(out -> {
            out.writeByteArray(1, campaign);
            // Empty length-delimited fields still mark these submessages as present, which is why
            // getContent and getTrigger below are not the default instances.
            out.writeByteArray(3, new byte[0]);
            out.writeByteArray(4, new byte[0]);
            out.writeByteArray(5, new byte[0]);
            // Field 5 written twice yields two repeated entries, hence the size of 2 checked
            // below.
            out.writeByteArray(5, new byte[0]);
            out.writeBool(7, true);
        });
        InAppMessage message = InAppMessage.parser().parseFrom(wire);
        assertEquals(InAppMessage.PayloadCase.VANILLA_PAYLOAD, message.getPayloadCase());
        CampaignMetadata metadata = message.getVanillaPayload();
        assertEquals("app-1", metadata.getAppId());
        assertEquals(1000L, metadata.getStartMillis());
        assertEquals(2000L, metadata.getEndMillis());
        assertEquals("console", metadata.getSource());
        assertNotSame(MessagesProto.Content.getDefaultInstance(), message.getContent());
        assertNotSame(CommonTypesProto.Trigger.getDefaultInstance(), message.getTrigger());
        assertEquals(2, message.getTriggeringConditionsList().size());
        assertTrue(message.isDismissible());

        // The fields were written in ascending field-number order, which is the order protobuf
        // serializes them in, so the output matches the input exactly.
        assertArrayEquals(wire, message.toByteArray());
        assertEquals(message, InAppMessage.parser().parseFrom(message.toByteArray()));
    }

    @Test
    public void repeatedPayloadsMergeAndAnActionIsTheExperimentalPayload() throws Exception {
        byte[] twice = bytes(out -> {
            out.writeByteArray(1, bytes(c -> c.writeString(5, "console")));
            // A singular message field seen twice is merged: fields from the later copy override
            // or fill in. The result therefore takes appId from the second copy and source from
            // the first.
            out.writeByteArray(1, bytes(c -> c.writeString(1, "app-2")));
        });
        CampaignMetadata merged = InAppMessage.parser().parseFrom(twice).getVanillaPayload();
        assertEquals("app-2", merged.getAppId());
        assertEquals("console", merged.getSource());

        byte[] action = bytes(out -> out.writeByteArray(2, bytes(a -> {
            a.writeString(1, "open");
            a.writeByteArray(2, new byte[0]);
        })));
        InAppMessage experimental = InAppMessage.parser().parseFrom(action);
        assertEquals(InAppMessage.PayloadCase.EXPERIMENTAL_PAYLOAD, experimental.getPayloadCase());
        // Once the oneof holds the experimental payload, the vanilla getter falls back to the
        // shared default instance.
        assertSame(CampaignMetadata.getDefaultInstance(), experimental.getVanillaPayload());
        assertArrayEquals(action, experimental.toByteArray());
    }

    @Test
    public void truncatedBytesOrInvalidUtf8AreRefused() {
        assertThrows(InvalidProtocolBufferException.class,
                () -> InAppMessage.parser().parseFrom(new byte[] {10, 5, 1}));
        assertThrows(InvalidProtocolBufferException.class,
                () -> InAppMessage.parser().parseFrom(new byte[] {10, 3, 10, 1, (byte) 0xff}));
    }
}
