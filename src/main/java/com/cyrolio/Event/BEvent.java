/*
 * Holds one mutable event record: a message, a string tag, an integer type, a like flag, an id and
 * an untyped map, each read and written through its own getter and setter. Callers pick a type
 * from the int constants and a tag from the string constants, so readers can tell events apart by
 * comparing those fields.
 */
package com.cyrolio.Event;

import java.util.HashMap;

public class BEvent {
    private String message, tag;
    private int type;
    private boolean isLike;
    private String id;
    /**
     * Raw HashMap with no key or value types; toString prints it through HashMap's own toString.
     */
    private HashMap map;

    /**
     * Type codes run one after another from 100 to 123, so each is distinct and none equals 0, the
     * value type holds until setType is called.
     */
    public final static int EVENT_TYPE_LOCATION = 100, USER_LIKE = 101, USER_FOLLOW = 102,
            USER_MSG = 103, onRefresh = 104, DELETE = 105, PRACTICE_TAG = 106, WECHAT = 107,
            PRACTICE_COMMIT = 108, PRACTICE_PHOTO = 109, WECHAT_PAY = 110, TRAIN_TEAM = 111,
            ORDER_CANCEL = 112, ORDER_DEL = 113, ORDER_PAY = 114, SEARCH = 115, TEAM_REDRESH = 116,
            WITHDRAWAL = 117, SEARCH_ALL = 118, PHOTO_REFRESH = 119, ACTIVE_REFRESH = 120,
            MEMBER_REFRESH = 121, CLUB_REFRESH = 122, PHOTO_DEL = 123;

    /**
     * Tag values are short lowercase words; an event whose setTag was never called has a null tag.
     */
    public final static String TEAM_TAG = "team";
    public static final String FIND_TAG ="find";
    public static final String TEACH_TAG ="teach";
    public static final String ACTIVE_TAG ="active";
    public static final String PERSONAL_TAG ="personal";
    public static final String DYNAMIC_TAG ="dynamic";
    public static final String ATTENTION_TAG ="attention";


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Includes every field; message, tag and id are wrapped in single quotes, so a null shows as
     * 'null', e.g. BEvent{message='hi', tag='team', type=101, isLike=true, id='7', map=null}.
     */
    @Override
    public String toString() {
        return "BEvent{" +
                "message='" + message + '\'' +
                ", tag='" + tag + '\'' +
                ", type=" + type +
                ", isLike=" + isLike +
                ", id='" + id + '\'' +
                ", map=" + map +
                '}';
    }

    public HashMap getMap() {
        return map;
    }

    public void setMap(HashMap map) {
        this.map = map;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Paired with isLike() rather than getLike(), the usual bean naming for a boolean.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
