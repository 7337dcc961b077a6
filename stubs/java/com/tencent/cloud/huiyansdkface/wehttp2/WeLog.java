// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the HTTP log settings of a WeOkHttp client (what is logged and where to).
package com.tencent.cloud.huiyansdkface.wehttp2;

public class WeLog {

    public enum Level {
        NONE,
        HEADERS,
        BODY
    }

    public interface Logger {
        void log(String msg);
    }

    public static class Builder {
        Level level = Level.NONE;
        boolean prettyLog;
        boolean cutLongStr;
        boolean logWithTag;
        Logger logger;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder setPrettyLog(boolean prettyLog) {
            this.prettyLog = prettyLog;
            return this;
        }

        public Builder setCutLongStr(boolean cutLongStr) {
            this.cutLongStr = cutLongStr;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setLogWithTag(boolean logWithTag) {
            this.logWithTag = logWithTag;
            return this;
        }
    }
}
