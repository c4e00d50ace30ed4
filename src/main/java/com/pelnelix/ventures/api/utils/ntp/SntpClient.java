/*
 * One-shot SNTP query. requestTime writes the local send time into a 48-byte client packet, waits
 * for the reply in the same buffer, and combines the server's receive and transmit timestamps with
 * the local send and receive times into a clock offset. The corrected time is kept for getNtpTime.
 * The local receive time is derived with nanoTime, so a wall-clock jump during the wait does not
 * skew it.
 */
package com.pelnelix.ventures.api.utils.ntp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * SNTP 客户端（RFC 4330）：向 host 的 123 端口发一次 UDP 请求，按往返时间校准。
 * 域名无法解析或超时即返回 false。
 */
public class SntpClient {

    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    /**
     * Stays 0 until a request succeeds; a failed request keeps the previous value.
     */
    private long ntpTime;

    public boolean requestTime(String host, int timeoutMs) {
        try (DatagramSocket socket = new DatagramSocket()) {
            InetAddress address = InetAddress.getByName(host);
            socket.setSoTimeout(timeoutMs);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // LI 0, 版本 3, 客户端模式
            long sendTime = System.currentTimeMillis();
            long sendNanos = System.nanoTime();
            writeTime(buffer, 40, sendTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            // The reply overwrites the request bytes in the same buffer.
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            socket.receive(reply);
            long receiveTime = sendTime + (System.nanoTime() - sendNanos) / 1000000L;
            long serverReceive = readTime(buffer, 32);
            long serverTransmit = readTime(buffer, 40);
            // Offset ((T2-T1)+(T3-T4))/2: send 1000, server receive 1600, transmit 1610, local
            // receive 1210 give (600+400)/2 = 500, so ntpTime = 1710.
            long offset = ((serverReceive - sendTime) + (serverTransmit - receiveTime)) / 2;
            ntpTime = receiveTime + offset;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    private static long readTime(byte[] b, int offset) {
        long seconds = readUnsigned32(b, offset);
        long fraction = readUnsigned32(b, offset + 4);
        // NTP counts seconds from 1900 plus a 32-bit binary fraction; fraction 0x80000000 adds 500
        // ms.
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }

    private static long readUnsigned32(byte[] b, int offset) {
        // Masking with 0xffL stops signed bytes from sign-extending into the higher bits.
        return ((b[offset] & 0xffL) << 24) | ((b[offset + 1] & 0xffL) << 16) | ((b[offset + 2] & 0xffL) << 8) | (b[offset + 3] & 0xffL);
    }

    private static void writeTime(byte[] b, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        // Milliseconds scaled to a 2^32 fraction: 250 ms gives 0x40000000.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        // Big-endian: the lowest byte goes to offset+3, and each shift exposes the next byte up.
        for (int i = 3; i >= 0; i--) {
            b[offset + i] = (byte) seconds;
            b[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
