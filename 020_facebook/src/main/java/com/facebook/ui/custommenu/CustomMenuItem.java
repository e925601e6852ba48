/*
 * Plain data for one custom menu cell: its label, icon resource, numeric id and an enabled flag
 * that CustomMenu reads when laying out and wiring cells.
 */
package com.facebook.ui.custommenu;

public class CustomMenuItem {
    private int iconResource;
    private int id;
    private String label;

    /**
     * A value of -1 marks no icon and no id. The enabled flag starts true, and this class offers
     * no way to change it.
     */
    public CustomMenuItem() {
        this.label = null;
        this.iconResource = -1;
        this.id = -1;
        this.enabled = true;
    }
    private boolean enabled;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public void setIconResource(int resource) {
        this.iconResource = resource;
    }

    public int getIconResource() {
        return this.iconResource;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
