// Stand-in for the Xiaomi push SDK's XMPP stanza base class (not served): id, addresses, channel id and error, carried in a Bundle across processes.
package unnamed;

import android.os.Bundle;

public abstract class UpdateEvent {
    public String id;
    public String to;
    public String from;
    public String childElement;
    public StanzaError error;

    public UpdateEvent() {
    }

    public UpdateEvent(Bundle bundle) {
        this.id = bundle.getString("ext_pkt_id");
        this.to = bundle.getString("ext_to");
        this.from = bundle.getString("ext_from");
        this.childElement = bundle.getString("ext_chid");
    }

    /** A new Bundle with the fields that are set. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (id != null) bundle.putString("ext_pkt_id", id);
        if (to != null) bundle.putString("ext_to", to);
        if (from != null) bundle.putString("ext_from", from);
        if (childElement != null) bundle.putString("ext_chid", childElement);
        return bundle;
    }

    public abstract String toXml();

    public String getId() {
        return id;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getChildElement() {
        return childElement;
    }

    public StanzaError getError() {
        return error;
    }

    /** The XML of the stanza's extension elements: the stand-in holds none. */
    public String getErrorXml() {
        return "";
    }
}
