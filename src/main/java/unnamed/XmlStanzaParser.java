/*
 * Turns one stanza's raw bytes into an UpdateEvent. parse points a namespace-aware pull parser at
 * the bytes and moves to the first element. It hands message, iq and presence roots to
 * StanzaParser and throws XmPushException for an error root. Every other root returns null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * stanza分析器。
 */
public class XmlStanzaParser {
    public XmlPullParser parser;

    public XmlStanzaParser() {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            // With namespace processing on, getName gives local names without prefixes, which the
            // tag checks below compare against.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        } catch (XmlPullParserException e) {
        }
    }

    public UpdateEvent parse(byte[] stanzaBytes, StanzaListener mListener) throws IOException, XmlPullParserException, XmPushException {
        ByteArrayInputStream stream = new ByteArrayInputStream(stanzaBytes);
        // No charset is given, so the bytes are decoded with the platform default.
        InputStreamReader reader = new InputStreamReader(stream);
        parser.setInput(reader);
        // One next call moves from the start of the document to the first event, which the checks
        // below expect to be the root start tag.
        parser.next();

        int eventType = parser.getEventType();
        String tag = parser.getName();
        if (eventType == XmlPullParser.START_TAG) {
            if (tag.equals("message")) {
                return StanzaParser.parseMessage(parser);
            }
            if (tag.equals("iq")) {
               return StanzaParser.parseIq(parser, mListener);
            }

            if (tag.equals("presence")) {
                return StanzaParser.parsePresence(parser);
            }
            if (parser.getName().equals("stream")) {

            } else if (parser.getName().equals("error")) {
                throw new XmPushException(StanzaParser.parseError(parser));
            } else if (parser.getName().equals("warning")) {
                // For a warning root, the parser moves one event further and reads the name found
                // there.
                parser.next();
                String multiLoginMsg = parser.getName();
                if ("multi-login".equals(multiLoginMsg)) {

                }
            } else if (parser.getName().equals("bind")) {

            }
        }
        return null;
    }
}
