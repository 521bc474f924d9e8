// Stand-in for the protobuf runtime bundled in the RongCloud RTC SDK (not served): a message and its builder.
package cn.rongcloud.rtc.protobuf;

public interface MessageLite {

    Builder newBuilderForType();

    Builder toBuilder();

    interface Builder {
    }
}
