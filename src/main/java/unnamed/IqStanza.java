/*
 * Represents an iq stanza on top of UpdateEvent, adding a type and free-form attributes. The type
 * travels through a Bundle under the key ext_iq_type: the Bundle constructor reads it and toBundle
 * writes it back. toXml writes the inherited id, to, from and child element fields, then the extra
 * attributes and the type. It then adds the stanza id, the error XML and any StanzaError before
 * closing the element.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IqStanza extends UpdateEvent {
    /**
     * Extra XML attributes are kept in a HashMap, so their order in the toXml output is not the
     * order in which they were added.
     */
    public final Map<String, String> attributes;
    public IqType type;

    public IqStanza() {
        this.type = IqType.GET;
        this.attributes = new HashMap<>();
    }

    public IqStanza(Bundle bundle) {
        super(bundle);
        this.type = IqType.GET;
        this.attributes = new HashMap<>();
        // An unrecognised type string makes fromString return null, so type can end up null here
        // even though it starts as GET.
        if (bundle.containsKey("ext_iq_type")) {
            this.type = IqType.fromString(bundle.getString("ext_iq_type"));
        }
    }

    public static class IqType {
        public static final IqType GET = new IqType("get");
        public static final IqType SET = new IqType("set");
        public static final IqType RESULT = new IqType("result");
        public static final IqType ERROR = new IqType("error");
        public static final IqType COMMAND = new IqType("command");
        public String value;

        public IqType(String value) {
            this.value = value;
        }

        /**
         * Matching ignores case because the input is lowered first, so "Result" maps to RESULT,
         * and unknown text or null returns null.
         */
        public static IqType fromString(String type) {
            if (type == null) {
                return null;
            }
            String type2 = type.toLowerCase();
            if (GET.toString().equals(type2)) {
                return GET;
            }
            if (SET.toString().equals(type2)) {
                return SET;
            }
            if (ERROR.toString().equals(type2)) {
                return ERROR;
            }
            if (RESULT.toString().equals(type2)) {
                return RESULT;
            }
            if (COMMAND.toString().equals(type2)) {
                return COMMAND;
            }
            return null;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    public IqType getType() {
        return this.type;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundleCopy = super.toBundle();
        IqType iqType = this.type;
        // A null type is left out of the Bundle, so reading the Bundle back yields GET from the
        // constructor default.
        if (iqType != null) {
            bundleCopy.putString("ext_iq_type", iqType.toString());
        }
        return bundleCopy;
    }

    /**
     * Returns null here, so toXml adds no stanza id text unless a subclass overrides this.
     */
    public String getStanzaId() {
        return null;
    }

    @Override
    public String toXml() {
        StringBuilder builder = new StringBuilder();
        builder.append("<iq ");
        if (getId() != null) {
            builder.append("id=\"" + getId() + "\" ");
        }
        if (getTo() != null) {
            builder.append("to=\"").append(XmlUtils.escape(getTo())).append("\" ");
        }
        if (getFrom() != null) {
            builder.append("from=\"").append(XmlUtils.escape(getFrom())).append("\" ");
        }
        if (getChildElement() != null) {
            builder.append("chid=\"").append(XmlUtils.escape(getChildElement())).append("\" ");
        }
        for (Map.Entry<String, String> entry : this.attributes.entrySet()) {
            builder.append(XmlUtils.escape(entry.getKey())).append("=\"").append(XmlUtils.escape(entry.getValue())).append("\" ");
        }
        // A null type is written as get, the same default the constructors and setType use.
        if (this.type == null) {
            builder.append("type=\"get\">");
        } else {
            builder.append("type=\"").append(getType()).append("\">");
        }
        String stanzaId = getStanzaId();
        if (stanzaId != null) {
            builder.append(stanzaId);
        }
        builder.append(getErrorXml());
        StanzaError error = getError();
        if (error != null) {
            builder.append(error.toXml());
        }
        builder.append("</iq>");
        return builder.toString();
    }

    /**
     * putAll replaces the values for keys that are already present.
     */
    public synchronized void addAttributes(Map<String, String> attributes) {
        this.attributes.putAll(attributes);
    }

    public void setType(IqType type) {
        // A null argument falls back to GET, so this setter never stores null.
        if (type == null) {
            type = IqType.GET;
        }
        this.type = type;
    }
}
