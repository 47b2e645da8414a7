/*
 * Models the backend's sign-in and user answer as nested types: the outer status, message and
 * data; a data object with the jwt and the user; and a user with profile fields, an avatar and
 * three lists of memberships. The three membership types add nothing to Membership, so each list
 * holds entries of one shape. Every field is a getter/setter pair with no checks, so absent keys
 * leave references null and ints 0.
 */
package com.torreren.tubo.model;

import java.util.List;

/**
 * The sign-in / user answer of the backend: status 0 with data {jwt, user}, else a message.
 * Global.netUserData holds data, and SP "LOGIN_USER_DATA" its JSON.
 */
public class LoginModel {
    /**
     * If no status is set it stays 0, the value the class comment treats as success, so an answer
     * missing the key looks successful.
     */
    private int status;
    private String message;
    /**
     * May be null, so check it before calling getData().getJwt() or getData().getUser().
     */
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as the string received; nothing here parses or checks it.
         */
        private String jwt;
        private UserDTO user;

        public String getJwt() {
            return jwt;
        }

        public void setJwt(String jwt) {
            this.jwt = jwt;
        }

        public UserDTO getUser() {
            return user;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public static class UserDTO {
            /**
             * A boxed Integer that stays null when the id is absent; unboxing it into an int then
             * throws NullPointerException.
             */
            private Integer id;
            private String phone;
            private String name;
            private String avatar_url;
            private AvatarDTO avatar;
            /**
             * Kept as raw text; no date parsing happens in this class.
             */
            private String createdAt;
            /**
             * Boxed Booleans have three states (true, false, and null when unset), so test them
             * with Boolean.TRUE.equals rather than unboxing.
             */
            private Boolean wechat_bound;
            private Boolean qq_bound;
            /** 亲影 memberships. */
            private List<VipDTO> vip;
            /**
             * Like vip and beeLinkVip, this list is null until set, not empty, so iterating it
             * needs a null check.
             */
            private List<VipAigoDTO> aigoVip;
            /** 零刻 memberships. */
            private List<VipBeeLinkDTO> beeLinkVip;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public AvatarDTO getAvatar() {
                return avatar;
            }

            public void setAvatar(AvatarDTO avatar) {
                this.avatar = avatar;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public Boolean getWechat_bound() {
                return wechat_bound;
            }

            public void setWechat_bound(Boolean wechat_bound) {
                this.wechat_bound = wechat_bound;
            }

            public Boolean getQq_bound() {
                return qq_bound;
            }

            public void setQq_bound(Boolean qq_bound) {
                this.qq_bound = qq_bound;
            }

            /**
             * Returns the stored list itself, so changes made through it change this user.
             */
            public List<VipDTO> getVip() {
                return vip;
            }

            public void setVip(List<VipDTO> vip) {
                this.vip = vip;
            }

            public List<VipAigoDTO> getAigoVip() {
                return aigoVip;
            }

            public void setAigoVip(List<VipAigoDTO> aigoVip) {
                this.aigoVip = aigoVip;
            }

            public List<VipBeeLinkDTO> getBeeLinkVip() {
                return beeLinkVip;
            }

            public void setBeeLinkVip(List<VipBeeLinkDTO> beeLinkVip) {
                this.beeLinkVip = beeLinkVip;
            }

            /**
             * The avatar as a nested object holding a media URL, separate from the plain
             * avatar_url string; either, both or neither may be set.
             */
            public static class AvatarDTO {
                private String mediaUrl;

                public String getMediaUrl() {
                    return mediaUrl;
                }

                public void setMediaUrl(String mediaUrl) {
                    this.mediaUrl = mediaUrl;
                }
            }

            /** One membership of a brand; status 1 is active, 2 expired. */
            public static class VipDTO extends Membership {
            }

            /**
             * Like VipDTO and VipBeeLinkDTO, an empty subclass: all its fields come from
             * Membership, and the separate type only marks which list an entry belongs to.
             */
            public static class VipAigoDTO extends Membership {
            }

            public static class VipBeeLinkDTO extends Membership {
            }

            /**
             * The shared membership record with identifiers, product details, state and time span;
             * every field is optional and unchecked.
             */
            public static class Membership {
                /**
                 * id and pid are boxed Longs, so they are null when unset.
                 */
                private Long id;
                private Long pid;
                private String uuid;
                private String title;
                private String description;
                private String product_id;
                private String model;
                private String vendor;
                /**
                 * A plain int, so a membership with no status reads as 0, which is neither the
                 * active 1 nor the expired 2 named on VipDTO.
                 */
                private int status;
                /**
                 * level and duration are plain ints with no unit or range stated here; unset, they
                 * are 0.
                 */
                private int level;
                private int duration;
                /**
                 * start and end are kept as raw strings; any date comparison is left to the
                 * caller, and this class does not check that start comes before end.
                 */
                private String start;
                private String end;
                private String created_at;
                private String updated_at;
                /**
                 * created_at, updated_at and deleted_at are raw strings, null when the answer
                 * omits them.
                 */
                private String deleted_at;

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public Long getPid() {
                    return pid;
                }

                public void setPid(Long pid) {
                    this.pid = pid;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getVendor() {
                    return vendor;
                }

                public void setVendor(String vendor) {
                    this.vendor = vendor;
                }

                public int getStatus() {
                    return status;
                }

                /**
                 * Stores any int; nothing restricts it to 1 or 2.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public String getStart() {
                    return start;
                }

                public void setStart(String start) {
                    this.start = start;
                }

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public String getDeleted_at() {
                    return deleted_at;
                }

                public void setDeleted_at(String deleted_at) {
                    // Like every setter here, stores the value without checking it.
                    this.deleted_at = deleted_at;
                }
            }
        }
    }
}
