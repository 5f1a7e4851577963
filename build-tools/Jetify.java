/*
 * Rewrites old support-library class names to androidx names inside every .class file under each
 * directory given as an argument. Each file is read with ASM, passed through a ClassRemapper that
 * sends every referenced internal name through the prefix table, and written back over the same
 * path.
 */
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import java.nio.file.*;
import java.util.*;

/**
 * Build step (run by android-res.sh): the served SmartRefreshLayout 2.x kernel AAR is compiled against the old
 * support library; this rewrites those names in its extracted class files to their androidx names, in place.
 */
public class Jetify {
    /**
     * Prefix pairs are checked top to bottom and the first match wins, so a full class name must
     * stay above any shorter prefix that covers it: android/support/v4/view/ViewPager is listed
     * before android/support/v4/view/, so it becomes androidx/viewpager/widget/ViewPager rather
     * than androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    public static void main(String[] args) throws Exception {
        Remapper r = new Remapper() {
            @Override public String map(String name) {
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        for (String dir : args) try (var s = Files.walk(Paths.get(dir))) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader cr = new ClassReader(Files.readAllBytes(p));
                ClassWriter cw = new ClassWriter(0);
                cr.accept(new ClassRemapper(cw, r), 0);
                Files.write(p, cw.toByteArray());
            }
        }
    }
}
