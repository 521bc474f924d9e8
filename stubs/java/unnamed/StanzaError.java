// Stand-in for the Xiaomi push SDK's XMPP stanza error (not served): a type, a condition and an optional text.
package unnamed;

public class StanzaError {
    public final String type;
    public final String condition;
    public final String message;

    public StanzaError(String type, String condition, String message) {
        this.type = type;
        this.condition = condition;
        this.message = message;
    }

    public String toXml() {
        StringBuilder builder = new StringBuilder("<error");
        if (type != null) {
            builder.append(" type=\"").append(XmlUtils.escape(type)).append("\"");
        }
        builder.append(">");
        if (condition != null) {
            builder.append("<").append(condition).append(" xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/>");
        }
        if (message != null) {
            builder.append("<text>").append(XmlUtils.escape(message)).append("</text>");
        }
        return builder.append("</error>").toString();
    }
}
