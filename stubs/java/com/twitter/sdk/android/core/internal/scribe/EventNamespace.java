package com.twitter.sdk.android.core.internal.scribe;

/**
 * Stand-in for Twitter Kit's EventNamespace: the six parts that name an analytics event. The
 * builder sets the last three.
 */
public class EventNamespace {
    public final String client;
    public final String page;
    public final String section;
    public final String component;
    public final String element;
    public final String action;

    public EventNamespace(String client, String page, String section, String component,
                          String element, String action) {
        this.client = client;
        this.page = page;
        this.section = section;
        this.component = component;
        this.element = element;
        this.action = action;
    }

    public static class Builder {
        private String component;
        private String element;
        private String action;

        public Builder setComponent(String component) {
            this.component = component;
            return this;
        }

        public Builder setElement(String element) {
            this.element = element;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * This stub's builder sets only component, element and action, so client, page and section
         * are always null; Twitter Kit's builder also sets those three.
         */
        public EventNamespace builder() {
            return new EventNamespace(null, null, null, component, element, action);
        }
    }
}
