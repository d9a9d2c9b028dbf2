/*
 * Immutable event holding a position string, assigned once in the constructor and only read back.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class MyHomeWorkEvent {
    private String position ;
    public MyHomeWorkEvent(String position){
        this.position = position ;
    }

    public String getPosition() {
        return position;
    }

}
