// Stand-in for LDialog: the caller's hook that wires up the dialog's views once they exist.
package top.limuyang2.ldialog.base;

public abstract class ViewHandlerListener {
    public abstract void convertView(ViewHolder holder, BaseLDialog<?> dialog);
}
