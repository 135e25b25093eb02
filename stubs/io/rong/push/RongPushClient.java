// Stand-in for RongCloud push (not served): only its conversation type names are used.
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
