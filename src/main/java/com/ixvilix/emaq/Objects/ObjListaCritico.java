package com.ixvilix.emaq.Objects;

/**
 * One entry of the critical-defects list: its text and whether it is ticked (1) or not (0).
 */
public class ObjListaCritico {
    private String texto;
    private int checked;

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
