package l5;

/**
 * One kind of row of a c_2 list: its layout, which items it takes, and how it fills a row.
 */
public interface a_2<T> {

    int b();

    boolean a(T item, int position);

    void c(d_2 holder, T item, int position);
}
