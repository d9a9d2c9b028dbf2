/*
 * Immutable event bundling five strings, text, position, id, to_id and delete, all set together by
 * the constructor.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class PingLunEvent {
    private String text,position,id,to_id,delete ;
    /**
     * Argument order matters: all five parameters are String, so swapped arguments still compile
     * without error.
     */
    public PingLunEvent(String text,String position,String id,String to_id,String delete){
        this.text = text ;
        this.position = position ;
        this.id = id ;
        this.to_id = to_id ;
        this.delete = delete ;
    }

    public String getDelete() {
        return delete;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public String getTo_id() {
        return to_id;
    }
}
