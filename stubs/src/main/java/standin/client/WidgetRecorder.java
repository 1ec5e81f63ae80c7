package standin.client;

import java.util.ArrayList;
import java.util.List;

import dev.emi.emi.api.widget.Widget;
import dev.emi.emi.api.widget.WidgetHolder;

/** Stand-in for EMI's recipe display: keeps the widgets a recipe adds, in order, for tests to read. */
public class WidgetRecorder implements WidgetHolder {
    public final List<Widget> widgets = new ArrayList<>();

    @Override
    public <T extends Widget> T add(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** The widgets of one kind (e.g. SlotWidget.class), in the order added. */
    public <T extends Widget> List<T> of(Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (Widget w : widgets) {
            if (kind.isInstance(w)) {
                out.add(kind.cast(w));
            }
        }
        return out;
    }
}
