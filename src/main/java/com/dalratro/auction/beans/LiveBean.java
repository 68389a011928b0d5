package com.dalratro.auction.beans;

/**
 * Live-stream addresses of a room: httpUrl for the VideoView, webRtcUrl for the X5 player page.
 */
public class LiveBean {

    /**
     * Stays null when the answer has no entity key, and getEntity then returns null.
     */
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public static class EntityBean {

        /**
         * The field names are the JSON keys Gson reads.
         */
        private String httpUrl;
        private String webRtcUrl;

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getWebRtcUrl() {
            return webRtcUrl;
        }

        public void setWebRtcUrl(String webRtcUrl) {
            this.webRtcUrl = webRtcUrl;
        }
    }
}
