/*
 * Tests the card reader's plain helpers and its input checks without a real card. The byte and hex
 * helpers are checked for case, sign and round trips, and ResultFormatter for its record and
 * status. The read checks feed startTravelRead and startNfcRead bad input and collect each refusal
 * code in call order. ReaderState and the ResultFormatter singleton are static, shared state, so
 * they are reset after every test.
 */
package com.valnoto.idocr.travel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.sdk.listener.EidLinkReadCardCallBack;
import com.valnoto.idocr.sdk.listener.OnGetResultListener;
import com.valnoto.idocr.sdk.util.UnionpayUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reader's plain rules: byte/hex coding, the read result record, and the input checks. */
@RunWith(RobolectricTestRunner.class)
public class TravelReadRulesTest {

    /**
     * Clears the static reader fields, so the next test starts uninitialised again.
     */
    @After
    public void reset() {
        ReaderState.cardId = null;
        ReaderState.hostName = null;
        ResultFormatter.getInstance().reset();
    }

    @Test
    public void bytesAndHex() {
        // Each byte becomes two uppercase hex digits, with negative bytes read as unsigned: -1
        // gives FF and -128 gives 80.
        assertEquals("00FF7F80", ByteUtil.toHex(new byte[]{0, -1, 127, -128}));
        // The parser accepts a 0x prefix, spaces and lowercase digits.
        assertArrayEquals(new byte[]{0x48, 0x45, (byte) 0xAB}, ByteUtil.fromHex("0x48 45 ab"));
        assertEquals("身份证AB", ByteUtil.hexToString(ByteUtil.stringToHex("身份证AB")));

        // Copying stops at the first zero char, so anything after it is dropped; a zero at the
        // start gives an empty array.
        assertArrayEquals("AB1".getBytes(), UnionpayUtil.clearblankByte(new char[]{'A', 'B', '1', 0, 'C'}));
        assertArrayEquals(new byte[0], UnionpayUtil.clearblankByte(new char[]{0, 'A'}));
        // Letters and digits pass, but a hyphen makes the check fail.
        assertTrue(UnionpayUtil.isAsciiByte("Az09".getBytes()));
        assertFalse(UnionpayUtil.isAsciiByte("A-0".getBytes()));

        ResultFormatter rf = ResultFormatter.getInstance();
        // format also records the code as the status, which reset sets back to 0.
        assertTrue(rf.format(999, "1").startsWith("code=999,type=1,time="));
        assertEquals(999, rf.getStatus());
        // Each hex pair is read as one character, and 30 is the ASCII code for 0.
        assertEquals("000000", rf.decode("303030303030"));
        rf.reset();
        assertEquals(0, rf.getStatus());
    }

    @Test
    public void travelReadRefusesBadInputWithItsCode() {
        List<String> failures = new ArrayList<>();
        TravelCardReader reader = TravelCardReader.getInstance();
        reader.setGetResultListener(new OnGetResultListener() {
            public void onSuccess(EidlinkResult result) {
                failures.add("success");
            }

            public void onFailed(int errorCode, String msg, String reqId) {
                failures.add(errorCode + " " + msg);
            }
        });
        EidLinkReadCardCallBack card = new EidLinkReadCardCallBack() {
            public byte[] transceiveTypeA(byte[] command) {
                return null;
            }

            public byte[] transceiveTypeB(byte[] command) {
                return null;
            }
        };

        // Called before ReaderState is set, so the reader reports that it is not initialised.
        reader.startTravelRead(card, "E12345678", "900101", "300101", false);
        ReaderState.cardId = "app";
        ReaderState.hostName = "reader.example";
        // Once initialised, a missing card counts as no document detected.
        reader.startTravelRead(null, "E12345678", "900101", "300101", false);
        reader.startTravelRead(card, "", "900101", "300101", false);
        // The dates must have six digits, so an eight-digit birth date is refused as a format
        // error.
        reader.startTravelRead(card, "E12345678", "19900101", "300101", false);
        reader.startTravelRead(card, "E1234-678", "900101", "300101", false);
        reader.startTravelRead(card, "E12345678", "9001O1", "300101", false);
        reader.startNfcRead(null, "E12345678", "900101", "300101", false);
        // The list is checked with no waiting, so each refusal must reach the listener before its
        // start call returns.
        assertEquals(List.of("-13001 读卡模块未初始化", "-53006 未检测到证件", "-13008 证件信息为空",
                "-13009 证件信息格式错误", "-13009 证件信息格式错误", "-13009 证件信息格式错误",
                "-53006 未检测到证件"), failures);
    }
}
