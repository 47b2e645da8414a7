/*
 * Represents one greenDAO row with a wide set of fields for a media item: size and rotation, a
 * text date beside int year, month and day, location text and coordinates, several long
 * timestamps, int flags, hashes, MD5 strings and two feature byte arrays. Besides field access, it
 * implements Parcelable so an instance can travel inside an Android Parcel. writeToParcel writes
 * every field in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. The two sequences must stay identical, because a Parcel carries
 * values by position with no field names.
 */
package com.torreren.tubo.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One indexed photo (media 0) or video (media 1) of the phone.
 */
@Entity
public class TiPhoto implements Parcelable {
    /**
     * Boxed so null can mean not yet inserted; greenDAO fills it on insert because of
     * autoincrement. It is also the only field that needs a presence marker when parcelled.
     */
    @Id(autoincrement = true)
    public Long id;
    public String uuid;
    public String name;
    public int media;
    public int width;
    public int height;
    public int rotation;
    /**
     * date, year, month and day are set separately; nothing here derives the ints from the text or
     * the reverse, so callers that change one must update the others.
     */
    public String date;
    public int year;
    public int month;
    public int day;
    /**
     * c_year, c_month and c_day are strings, not ints, and are stored and parcelled as text that
     * may be null.
     */
    public String c_year;
    public String c_month;
    public String c_day;
    public String week;
    public int week_count;
    public String shengxiao;
    /**
     * Primitive doubles default to 0.0, so a photo built without coordinates cannot be told apart
     * here from one whose stored coordinates are exactly 0.0.
     */
    public double latitude;
    public double longitude;
    public String location_country;
    public String location_province;
    public String location_city;
    public String location_district;
    /**
     * created_at through faced_at are five longs in a row; each defaults to 0 and none is set
     * automatically by this class.
     */
    public long created_at;
    public long taken_at;
    public long updated_at;
    public long scanned_at;
    public long faced_at;
    public float quality;
    public int film;
    public String festival;
    public String jieqi;
    public String path;
    public int version;
    /**
     * size is an int, so its range ends at 2147483647.
     */
    public int size;
    public int ai_scenes;
    public int blur;
    public long hash;
    public long hash_seq;
    /**
     * These flag-like fields are ints rather than booleans, so setters accept and parcels carry
     * any value, not just 0 and 1.
     */
    public int is_panoramic;
    public int is_selfie;
    public int similar_id;
    public int ignored;
    public int is_deleted;
    public int recycle_bin_id;
    public long deleteAt;
    public int collect_type;
    public String md5Value;
    public String md5FileName;
    /**
     * Both feature arrays are kept by reference: the setters store the caller's array and the
     * getters return it, so changing a returned array changes this entity.
     */
    public byte[] similar_feat;
    public byte[] nli_feat;
    public long nli_at;
    public long similar_at;
    public int is_screen;
    public long scene_at;
    public long nli_cluster_at;

    /**
     * Assigns every field from its same-named parameter in declaration order. Long runs of
     * same-typed parameters, such as the five longs from created_at to faced_at or the six ints
     * from is_panoramic to recycle_bin_id, mean a swapped pair compiles silently, so match the
     * argument order to the field list.
     */
    public TiPhoto(Long id, String uuid, String name, int media, int width, int height, int rotation, String date, int year, int month, int day, String c_year, String c_month, String c_day, String week, int week_count, String shengxiao, double latitude, double longitude, String location_country, String location_province, String location_city, String location_district, long created_at, long taken_at, long updated_at, long scanned_at, long faced_at, float quality, int film, String festival, String jieqi, String path, int version, int size, int ai_scenes, int blur, long hash, long hash_seq, int is_panoramic, int is_selfie, int similar_id, int ignored, int is_deleted, int recycle_bin_id, long deleteAt, int collect_type, String md5Value, String md5FileName, byte[] similar_feat, byte[] nli_feat, long nli_at, long similar_at, int is_screen, long scene_at, long nli_cluster_at) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.media = media;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.c_year = c_year;
        this.c_month = c_month;
        this.c_day = c_day;
        this.week = week;
        this.week_count = week_count;
        this.shengxiao = shengxiao;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location_country = location_country;
        this.location_province = location_province;
        this.location_city = location_city;
        this.location_district = location_district;
        this.created_at = created_at;
        this.taken_at = taken_at;
        this.updated_at = updated_at;
        this.scanned_at = scanned_at;
        this.faced_at = faced_at;
        this.quality = quality;
        this.film = film;
        this.festival = festival;
        this.jieqi = jieqi;
        this.path = path;
        this.version = version;
        this.size = size;
        this.ai_scenes = ai_scenes;
        this.blur = blur;
        this.hash = hash;
        this.hash_seq = hash_seq;
        this.is_panoramic = is_panoramic;
        this.is_selfie = is_selfie;
        this.similar_id = similar_id;
        this.ignored = ignored;
        this.is_deleted = is_deleted;
        this.recycle_bin_id = recycle_bin_id;
        this.deleteAt = deleteAt;
        this.collect_type = collect_type;
        this.md5Value = md5Value;
        this.md5FileName = md5FileName;
        this.similar_feat = similar_feat;
        this.nli_feat = nli_feat;
        this.nli_at = nli_at;
        this.similar_at = similar_at;
        this.is_screen = is_screen;
        this.scene_at = scene_at;
        this.nli_cluster_at = nli_cluster_at;
    }

    /**
     * Leaves every reference field null, including id and both arrays, and every number at zero.
     */
    public TiPhoto() {
    }

    /**
     * Rebuilds an instance from a Parcel by reading fields in exactly the order writeToParcel
     * wrote them. It is protected and reached through CREATOR; a read that skips or adds one value
     * shifts every later read onto the wrong bytes.
     */
    protected TiPhoto(Parcel in) {
        // The leading byte tells whether an id follows. For a null id the writer put only byte 0,
        // so the reader sets id null and goes straight on to uuid; for id 42 it wrote byte 1 then
        // the long 42, which readLong picks up here.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // readString returns null where writeString was given null, so optional strings survive
        // the round trip.
        uuid = in.readString();
        name = in.readString();
        media = in.readInt();
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
        date = in.readString();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        c_year = in.readString();
        c_month = in.readString();
        c_day = in.readString();
        week = in.readString();
        week_count = in.readInt();
        shengxiao = in.readString();
        // Each read call must match the type used when writing: a double read back as a float or
        // an int would take a different width and misalign everything after it.
        latitude = in.readDouble();
        longitude = in.readDouble();
        location_country = in.readString();
        location_province = in.readString();
        location_city = in.readString();
        location_district = in.readString();
        created_at = in.readLong();
        taken_at = in.readLong();
        updated_at = in.readLong();
        scanned_at = in.readLong();
        faced_at = in.readLong();
        quality = in.readFloat();
        film = in.readInt();
        festival = in.readString();
        jieqi = in.readString();
        path = in.readString();
        version = in.readInt();
        size = in.readInt();
        ai_scenes = in.readInt();
        blur = in.readInt();
        hash = in.readLong();
        hash_seq = in.readLong();
        is_panoramic = in.readInt();
        is_selfie = in.readInt();
        similar_id = in.readInt();
        ignored = in.readInt();
        is_deleted = in.readInt();
        recycle_bin_id = in.readInt();
        deleteAt = in.readLong();
        collect_type = in.readInt();
        md5Value = in.readString();
        md5FileName = in.readString();
        // createByteArray returns null when writeByteArray was given null, so a photo without
        // features comes back with null arrays rather than empty ones.
        similar_feat = in.createByteArray();
        nli_feat = in.createByteArray();
        nli_at = in.readLong();
        similar_at = in.readLong();
        is_screen = in.readInt();
        scene_at = in.readLong();
        // This is the last value read; a new field must be added here and in writeToParcel at
        // matching positions, most simply at the end of both.
        nli_cluster_at = in.readLong();
    }

    /**
     * flags is not used; every field is written unconditionally, in the order the Parcel
     * constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte is written first because writeLong takes a primitive long: passing a
        // null id would fail when unboxing, so the null case writes only the 0 byte.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeInt(media);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        dest.writeString(date);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeString(c_year);
        dest.writeString(c_month);
        dest.writeString(c_day);
        dest.writeString(week);
        dest.writeInt(week_count);
        dest.writeString(shengxiao);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(location_country);
        dest.writeString(location_province);
        dest.writeString(location_city);
        dest.writeString(location_district);
        dest.writeLong(created_at);
        dest.writeLong(taken_at);
        dest.writeLong(updated_at);
        dest.writeLong(scanned_at);
        dest.writeLong(faced_at);
        dest.writeFloat(quality);
        dest.writeInt(film);
        dest.writeString(festival);
        dest.writeString(jieqi);
        dest.writeString(path);
        dest.writeInt(version);
        dest.writeInt(size);
        dest.writeInt(ai_scenes);
        dest.writeInt(blur);
        dest.writeLong(hash);
        dest.writeLong(hash_seq);
        dest.writeInt(is_panoramic);
        dest.writeInt(is_selfie);
        dest.writeInt(similar_id);
        dest.writeInt(ignored);
        dest.writeInt(is_deleted);
        dest.writeInt(recycle_bin_id);
        dest.writeLong(deleteAt);
        dest.writeInt(collect_type);
        dest.writeString(md5Value);
        dest.writeString(md5FileName);
        // writeByteArray writes the length before the bytes, or a marker for null, which lets
        // createByteArray restore either null or an array of the exact length on the reading side.
        dest.writeByteArray(similar_feat);
        dest.writeByteArray(nli_feat);
        dest.writeLong(nli_at);
        dest.writeLong(similar_at);
        dest.writeInt(is_screen);
        dest.writeLong(scene_at);
        // Last value written; it must stay paired with the last readLong in the Parcel
        // constructor.
        dest.writeLong(nli_cluster_at);
    }

    /**
     * Returns 0 because no field holds a file descriptor; the content is primitives, strings and
     * byte arrays only.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unmarshalling a
     * TiPhoto, so its name and modifiers must stay as they are.
     */
    public static final Creator<TiPhoto> CREATOR = new Creator<TiPhoto>() {
        @Override
        public TiPhoto createFromParcel(Parcel in) {
            return new TiPhoto(in);
        }

        @Override
        public TiPhoto[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new TiPhoto[size];
        }
    };

    /**
     * The accessors below read and write the public fields directly with no checks or copies, so
     * calling a setter and assigning the field have the same effect.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMedia() {
        return media;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getC_year() {
        return c_year;
    }

    public void setC_year(String c_year) {
        this.c_year = c_year;
    }

    public String getC_month() {
        return c_month;
    }

    public void setC_month(String c_month) {
        this.c_month = c_month;
    }

    public String getC_day() {
        return c_day;
    }

    public void setC_day(String c_day) {
        this.c_day = c_day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getWeek_count() {
        return week_count;
    }

    public void setWeek_count(int week_count) {
        this.week_count = week_count;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocation_country() {
        return location_country;
    }

    public void setLocation_country(String location_country) {
        this.location_country = location_country;
    }

    public String getLocation_province() {
        return location_province;
    }

    public void setLocation_province(String location_province) {
        this.location_province = location_province;
    }

    public String getLocation_city() {
        return location_city;
    }

    public void setLocation_city(String location_city) {
        this.location_city = location_city;
    }

    public String getLocation_district() {
        return location_district;
    }

    public void setLocation_district(String location_district) {
        this.location_district = location_district;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getTaken_at() {
        return taken_at;
    }

    public void setTaken_at(long taken_at) {
        this.taken_at = taken_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public long getScanned_at() {
        return scanned_at;
    }

    public void setScanned_at(long scanned_at) {
        this.scanned_at = scanned_at;
    }

    public long getFaced_at() {
        return faced_at;
    }

    public void setFaced_at(long faced_at) {
        this.faced_at = faced_at;
    }

    public float getQuality() {
        return quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public int getFilm() {
        return film;
    }

    public void setFilm(int film) {
        this.film = film;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getJieqi() {
        return jieqi;
    }

    public void setJieqi(String jieqi) {
        this.jieqi = jieqi;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getAi_scenes() {
        return ai_scenes;
    }

    public void setAi_scenes(int ai_scenes) {
        this.ai_scenes = ai_scenes;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public long getHash() {
        return hash;
    }

    public void setHash(long hash) {
        this.hash = hash;
    }

    public long getHash_seq() {
        return hash_seq;
    }

    public void setHash_seq(long hash_seq) {
        this.hash_seq = hash_seq;
    }

    public int getIs_panoramic() {
        return is_panoramic;
    }

    public void setIs_panoramic(int is_panoramic) {
        this.is_panoramic = is_panoramic;
    }

    public int getIs_selfie() {
        return is_selfie;
    }

    public void setIs_selfie(int is_selfie) {
        this.is_selfie = is_selfie;
    }

    public int getSimilar_id() {
        return similar_id;
    }

    public void setSimilar_id(int similar_id) {
        this.similar_id = similar_id;
    }

    /**
     * ignored, is_deleted and recycle_bin_id are independent ints; setting one here does not
     * change the others, so keeping them consistent falls to callers.
     */
    public int getIgnored() {
        return ignored;
    }

    public void setIgnored(int ignored) {
        this.ignored = ignored;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getRecycle_bin_id() {
        return recycle_bin_id;
    }

    public void setRecycle_bin_id(int recycle_bin_id) {
        this.recycle_bin_id = recycle_bin_id;
    }

    /**
     * deleteAt is a long that defaults to 0 and is set independently of is_deleted.
     */
    public long getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(long deleteAt) {
        this.deleteAt = deleteAt;
    }

    public int getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public String getMd5Value() {
        return md5Value;
    }

    public void setMd5Value(String md5Value) {
        this.md5Value = md5Value;
    }

    public String getMd5FileName() {
        return md5FileName;
    }

    public void setMd5FileName(String md5FileName) {
        this.md5FileName = md5FileName;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getSimilar_feat() {
        return similar_feat;
    }

    public void setSimilar_feat(byte[] similar_feat) {
        this.similar_feat = similar_feat;
    }

    public byte[] getNli_feat() {
        return nli_feat;
    }

    public void setNli_feat(byte[] nli_feat) {
        this.nli_feat = nli_feat;
    }

    public long getNli_at() {
        return nli_at;
    }

    public void setNli_at(long nli_at) {
        this.nli_at = nli_at;
    }

    public long getSimilar_at() {
        return similar_at;
    }

    public void setSimilar_at(long similar_at) {
        this.similar_at = similar_at;
    }

    public int getIs_screen() {
        return is_screen;
    }

    public void setIs_screen(int is_screen) {
        this.is_screen = is_screen;
    }

    public long getScene_at() {
        return scene_at;
    }

    public void setScene_at(long scene_at) {
        this.scene_at = scene_at;
    }

    public long getNli_cluster_at() {
        return nli_cluster_at;
    }

    /**
     * Like every setter here, this changes the object in memory only; the row changes once the
     * entity is written back through greenDAO.
     */
    public void setNli_cluster_at(long nli_cluster_at) {
        this.nli_cluster_at = nli_cluster_at;
    }
}
