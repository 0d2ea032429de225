package ka;

import java.util.List;

/** Stand-in for the maps library's marker (obfuscated name). */
public class n_2 {
    private static int count;
    private final String id = "m" + count++;
    private final List<n_2> owner;
    private g_2 position;
    private boolean draggable;

    public n_2(List<n_2> owner, g_2 position, boolean draggable) {
        this.owner = owner;
        this.position = position;
        this.draggable = draggable;
        owner.add(this);
    }

    /** The marker's id. */
    public String a() {
        return id;
    }

    public g_2 getPosition() {
        return position;
    }

    public void setPosition(g_2 position) {
        this.position = position;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void remove() {
        owner.remove(this);
    }
}
