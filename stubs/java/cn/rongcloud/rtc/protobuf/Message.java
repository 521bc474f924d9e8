// Stand-in for the protobuf runtime bundled in the RongCloud RTC SDK (not served): a full (reflective) message.
package cn.rongcloud.rtc.protobuf;

public interface Message extends MessageLite {
}
