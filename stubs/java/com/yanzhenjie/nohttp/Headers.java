/*
 * Stand-in for NoHttp's Headers (NoHttp is served by no registry here): the response headers a
 * download hands to DownloadListener.onStart, by name, ignoring case.
 */
package com.yanzhenjie.nohttp;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers extends TreeMap<String, List<String>> {

    /** Takes the fields of a java.net response; the status line (null name) is left out. */
    public Headers(Map<String, List<String>> fields) {
        super(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            if (field.getKey() != null) {
                put(field.getKey(), field.getValue());
            }
        }
    }
}
