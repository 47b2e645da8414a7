/*
 * Holds a status and, under data, three lists of supported disk names, one per brand, with each
 * entry wrapped in its own one-field class.
 */
package com.torreren.tubo.ui.bean;

import java.util.List;

/**
 * Answer of API.VIP_SUPPORT_DISK_URL: the supported disk names of each brand.
 */
public class VipSupportDiskBean {
    private int status;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<AigoDTO> aigo;
        /**
         * Spelled beelink here but beeLink in VipActiveCodeEntity, so a name-matching parser maps
         * the two to different keys.
         */
        private List<BeelinkDTO> beelink;
        private List<TorrerenDTO> torreren;

        public List<AigoDTO> getAigo() {
            return aigo;
        }

        public List<BeelinkDTO> getBeelink() {
            return beelink;
        }

        public List<TorrerenDTO> getTorreren() {
            return torreren;
        }

        /**
         * The three entry classes are identical apart from their type. Each list is null when its
         * brand is missing from the answer.
         */
        public static class AigoDTO {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class BeelinkDTO {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TorrerenDTO {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
