/*
 * Holds one selectable category: a display name, a code and its checked state. Being Serializable,
 * it can travel in an Intent or Bundle.
 */
package app.ui.category;

import java.io.Serializable;

public class CategoryItem implements Serializable {
    public String name;
    public String code;
    public boolean checked;

    public CategoryItem() {
    }

    public CategoryItem(String name, String code, boolean checked) {
        this.name = name;
        this.code = code;
        this.checked = checked;
    }
}
