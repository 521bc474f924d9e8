/*
 * Event bundling seven public values: int msgId, isAgree, type and position, plus String mediaId,
 * packetId and messageId.
 */
package com.ralteno.ddc.eventmessage;

public class CrazyAdventureModifyStatusEvent {
    public int msgId;
    public int isAgree;
    public String mediaId;
    public String packetId;
    public int type;
    public String  messageId;
    public int position;

    /**
     * Neighbouring parameters often share a type, so swapped arguments still compile; keep this
     * exact order.
     */
    public CrazyAdventureModifyStatusEvent(int msgId, int isAgree,String mediaId,String packetId,int type,String messageId,int position) {
        this.msgId = msgId;
        this.isAgree = isAgree;
        this.mediaId=mediaId;
        this.packetId=packetId;
        this.type=type;
        this.messageId=messageId;
        this.position=position;
    }
}
