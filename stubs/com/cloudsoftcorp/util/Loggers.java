// Stand-in for the studio host's logger factory: hands out plain java.util.logging loggers.
package com.cloudsoftcorp.util;

import java.util.logging.Logger;

public class Loggers {

    public static Logger getLogger(Class<?> type) {
        return Logger.getLogger(type.getName());
    }
}
