/*
 * Models a membership answer as read-only data: a status, a message, and a payload with the newly
 * granted record plus three per-brand lists. Every record type extends Membership with an empty
 * body, so all of them share the same fields and differ only in which field of DataDTO holds them.
 * There are no setters, so the values come only from something that writes the private fields
 * directly.
 */
package com.torreren.tubo.ui.bean;

import java.util.List;

/**
 * Answer of API.VIP_ACTIVE_CODE and API.VIP_REGISTER: the membership just granted (current) and the
 * user's memberships of each brand afterwards.
 */
public class VipActiveCodeEntity {
    private int status;
    private String message;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Any of these four may be null when the answer omits it. The lists are returned as held,
         * not copied.
         */
        private CurrentDTO current;
        private List<ListDTO> list;
        private List<AigoDTO> aigo;
        private List<BeeLinkDTO> beeLink;

        public CurrentDTO getCurrent() {
            return current;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public List<AigoDTO> getAigo() {
            return aigo;
        }

        public List<BeeLinkDTO> getBeeLink() {
            return beeLink;
        }

        /**
         * Empty subclasses: all behaviour lives in Membership, so a field added there appears in
         * all four record types.
         */
        public static class CurrentDTO extends Membership {
        }

        public static class ListDTO extends Membership {
        }

        public static class AigoDTO extends Membership {
        }

        public static class BeeLinkDTO extends Membership {
        }

        /** One membership record as the server sends it. */
        public static class Membership {
            /**
             * id and pid are boxed Long values and can be null. status, level and duration are
             * ints and read 0 when absent.
             */
            private Long id;
            private Long pid;
            private String uuid;
            private String title;
            private String description;
            private String product_id;
            private String model;
            private String vendor;
            private int status;
            private int level;
            private int duration;
            /**
             * start, end and the three timestamps are kept as raw strings, and nothing here parses
             * or compares them.
             */
            private String start;
            private String end;
            private String created_at;
            private String updated_at;
            private String deleted_at;

            public Long getId() {
                return id;
            }

            public Long getPid() {
                return pid;
            }

            public String getUuid() {
                return uuid;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getModel() {
                return model;
            }

            public String getVendor() {
                return vendor;
            }

            public int getStatus() {
                return status;
            }

            public int getLevel() {
                return level;
            }

            public int getDuration() {
                return duration;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getDeleted_at() {
                return deleted_at;
            }
        }
    }
}
