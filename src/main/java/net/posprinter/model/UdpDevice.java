/*
 * Parses a printer's UDP search reply into its MAC, addresses, DHCP flag and model name, reading
 * fixed byte offsets that differ between IPv4 and IPv6 replies. It also formats those fields as
 * strings. The getters return the internal arrays themselves, and the setters store the arrays
 * given.
 */
package net.posprinter.model;

import java.io.Serializable;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import net.posprinter.command.PosLogger;

/**
 * Device parsed from a UDP search response.
 */
public class UdpDevice implements Serializable {
    /**
     * mac 地址
     */
    private byte[] macAddress = new byte[6];
    /**
     * 网络地址
     */
    private byte[] ipAddress = new byte[4];
    private byte[] mask = new byte[4];
    private byte[] gateway = new byte[4];
    private final byte[] ipv6Local = new byte[16];
    private final byte[] ipv6User = new byte[16];
    /**
     * 机型名称
     */
    private String modelName = "";
    private boolean dhcp;

    public boolean isIpV6;

    /**
     * IPv6 layout: MAC at 13..18, DHCP at 21, local address at 25..40, user address at 41..56.
     * IPv4 layout: MAC at 11..16, IP at 19..22, mask at 23..26, gateway at 27..30, DHCP at 33. rcv
     * must be long enough for these offsets.
     */
    public UdpDevice(byte[] rcv, boolean isIpV6) {
        this.isIpV6 = isIpV6;
        if (isIpV6) {
            //IPV6 mac address
            System.arraycopy(rcv, 13, this.macAddress, 0, 6);
            this.dhcp = rcv[21] == 0x01;
            System.arraycopy(rcv, 25, this.ipv6Local, 0, 16);
            System.arraycopy(rcv, 41, this.ipv6User, 0, 16);
        } else {
            // IPV4 mac address
            System.arraycopy(rcv, 11, this.macAddress, 0, 6);
            // IP address
            System.arraycopy(rcv, 19, this.ipAddress, 0, 4);
            System.arraycopy(rcv, 23, this.mask, 0, 4);
            System.arraycopy(rcv, 27, this.gateway, 0, 4);
            this.dhcp = rcv[33] == 0x01;
            // Byte 17 is read as a signed byte, so only values 66 to 127 enable the model name.
            if (rcv[17] >= 66) {
                int len = 0;
                // The model name is read from offset 34, up to 32 bytes, stopping at the first
                // zero byte. It is decoded with the platform default charset.
                for (int i = 0; i < 32; i++) {
                    if (rcv[34 + i] == 0x00) {
                        break;
                    }
                    len++;
                }
                if (len > 0) {
                    byte[] modelTempByteArray = new byte[len];
                    System.arraycopy(rcv, 34, modelTempByteArray, 0, len);

                    this.modelName = new String(modelTempByteArray);
                    PosLogger.logDebug(this.modelName);
                }
            }
        }
    }

    public byte[] getGateway() {
        return this.gateway;
    }

    public String getGatewayStr() {
        // & 0xff turns each signed byte into 0..255, so (byte) 0xC0 prints as 192, not -64.
        return (gateway[0] & 0xff) + "." + (gateway[1] & 0xff) + "." + (gateway[2] & 0xff) + "." + (gateway[3] & 0xff);
    }

    public byte[] getIpAddress() {
        return this.ipAddress;
    }

    /**
     * 获取显示的Ip address
     *
     * @return String of IP address
     */
    public String getIpStr() throws UnknownHostException {
        // IPv6 replies report their local address here; the user-set address comes from
        // getIpv6UserStr.
        if (isIpV6) {
            return getIpv6LocalStr();
        } else {
            return getIpV4Str();
        }
    }

    public String getIpV4Str() {
        return (ipAddress[0] & 0xff) + "." + (ipAddress[1] & 0xff) + "." + (ipAddress[2] & 0xff) + "." + (ipAddress[3] & 0xff);
    }

    public String getIpv6LocalStr() throws UnknownHostException {
        // getByAddress with a 16-byte array yields an Inet6Address, and getHostAddress gives its
        // text form.
        Inet6Address inet6Address = (Inet6Address) Inet6Address.getByAddress(ipv6Local);
        return inet6Address.getHostAddress();
    }

    public String getIpv6UserStr() throws UnknownHostException {
        Inet6Address inet6Address = (Inet6Address) Inet6Address.getByAddress(ipv6User);
        return inet6Address.getHostAddress();
    }

    public byte[] getMacAddress() {
        return this.macAddress;
    }

    /**
     * Two lowercase hex digits per byte, joined by colons: 0x0A, 0x1B gives "0a:1b". PosUdpNet
     * keys devices on this string. An empty array makes substring(0, -1) throw.
     */
    public String getMacStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : this.macAddress) {
            String str = Integer.toHexString(b & 0xff);
            if (str.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(str).append(":");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    public byte[] getMask() {
        return this.mask;
    }

    public String getMaskStr() {
        return (mask[0] & 0xff) + "." + (mask[1] & 0xff) + "." + (mask[2] & 0xff) + "." + (mask[3] & 0xff);
    }

    public String getModelName() {
        return this.modelName;
    }

    public boolean isDhcp() {
        return this.dhcp;
    }

    public void setDhcp(boolean dhcpFlag) {
        this.dhcp = dhcpFlag;
    }


    /**
     * The dotted-string getters read indexes 0 to 3, so a replacement array needs at least 4
     * bytes.
     */
    public void setGateway(byte[] gateway) {
        this.gateway = gateway;
    }

    public void setIpAddress(byte[] ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMacAddress(byte[] macAddress) {
        this.macAddress = macAddress;
    }

    public void setMask(byte[] mask) {
        this.mask = mask;
    }
}
