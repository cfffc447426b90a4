/*
 * Checks platform start-up against the test server. A sign-in must store a Member with every field
 * the server returns and hand that same object to the game through `told`. It must also build a
 * store address that carries an uppercase MD5 sign. A floating code other than 1000, an unknown
 * uid or a stopped server must each leave no member and nothing told.
 */
package com.tortetec.app.entrance;

import com.tortetec.app.PlatformTestBase;

import org.junit.Test;

import java.math.BigInteger;
import java.security.MessageDigest;

import librarys.entity.member.Member;
import librarys.http.web.StoreAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class EntranceTest extends PlatformTestBase {

    @Test
    public void initPlatformSignsTheMemberInAndTellsTheGame() throws Exception {
        signIn("10001");

        Member member = PlatformManager.getInstance().getMember();
        // assertSame checks identity, so the manager and the game hold one Member object; an equal
        // copy would fail here.
        assertSame(member, told.get(0));
        assertEquals("10001", member.getUid());
        assertEquals("SIGN10001", member.getSign());
        assertEquals("G100", member.getGameCode());
        assertEquals("hero10001", member.getAccountName());
        assertEquals("5", member.getMemberLevel());
        assertEquals(120, member.getGoldValue());
        assertTrue(member.getGiftStatus());
        assertEquals("S1", member.getMemberRole().getServerCode());
        assertEquals("R1", member.getMemberRole().getRoleId());

        // gameCode serverCode efunLevel creditId uid payFrom time, then the store key
        byte[] md5 = MessageDigest.getInstance("MD5").digest("G100S15C710001google1700000000platform-store-key".getBytes("UTF-8"));
        // Signum 1 makes BigInteger read the 16 digest bytes as non-negative. %032X then pads to
        // 32 uppercase hex digits, so a digest that begins with a zero byte still matches.
        String sign = String.format("%032X", new BigInteger(1, md5));
        String address = PlatformManager.getInstance().getStoreAddress().buildAddress(StoreAddress.class);
        // The '&' on both sides means the sign must sit between two parameters and must match
        // whole, not as the prefix of a longer value. The address is the failure message, so a
        // mismatch prints it.
        assertTrue(address, address.contains("&sign=" + sign + "&"));
        assertTrue(address, address.startsWith("gameCode=G100&serverCode=S1&"));
    }

    @Test
    public void aFloatingCodeOtherThan1000SendsNoMemberRequest() {
        initPlatform("G999", "10001", "S1");
        // These tests assert that nothing happened, so they only prove something after the queued
        // work and replies have had time to run.
        idleFor(1000);
        assertNull(PlatformManager.getInstance().getMember());
        assertTrue(told.isEmpty());
    }

    @Test
    public void anUnknownMemberIsNotSignedIn() {
        initPlatform("G100", "55555", "S1");
        idleFor(1000);
        assertNull(PlatformManager.getInstance().getMember());
        assertTrue(told.isEmpty());
    }

    @Test
    public void aServerThatIsDownSignsNoOneIn() {
        // The server is stopped before init, so the sign-in request fails when it connects, not
        // with a reply code.
        server.stop();
        initPlatform("G100", "10001", "S1");
        idleFor(1000);
        assertNull(PlatformManager.getInstance().getMember());
        assertTrue(told.isEmpty());
    }
}
