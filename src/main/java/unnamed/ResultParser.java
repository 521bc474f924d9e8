/*
 * Parses semicolon-separated entries of the form key={value} into a map. parseResultString starts
 * from a default map built from the canceled status. That default is kept only if parsing throws,
 * in which case the error is reported.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析结果字符串
 */
public final class ResultParser {
    /**
     * 解析结果字符串, 得到其中的key=value对.
     */
    public static Map<String, String> parseBracedPairs(String resultStr) {
        // "a={1};b={x}" gives a→1 and b→x. Each value runs from just after "key={" to the last '}'
        // in its entry. An entry without "={" makes substring throw, and a duplicate key keeps the
        // last value.
        String[] params = resultStr.split(";");
        Map<String, String> retVal = new HashMap<String, String>();
        for (String param : params) {
            String k = param.substring(0, param.indexOf("={"));
            String prefix = k + "={";
            String v = param.substring(param.indexOf(prefix)
                    + prefix.length(), param.lastIndexOf("}"));
            retVal.put(k, v);
        }
        return retVal;
    }

    /**
     * 解析返回结果. 解析失败时返回包含 memo, resultStatus, result 的取消结果
     */
    public static Map<String, String> parseResultString(final String resultString) {
        ResultStatus pair = ResultStatus.fromCode(ResultStatus.CANCELED.code);
        Map<String, String> map = new HashMap<String, String>();
        map.put("resultStatus", Integer.toString(pair.code));
        map.put("memo", pair.memo);
        map.put("result", "");
        try {
            // A successful parse replaces the whole default map, so resultStatus, memo and result
            // are present only if the string contains them. A null input throws and keeps the
            // defaults.
            map = parseBracedPairs(resultString);
        } catch (Throwable t) {
            ErrorLogger.report("biz", "FormatResultEx", t);
        }
        return map;
    }

}
