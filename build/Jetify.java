/*
 * Rewrites compiled class files in place so that their references to old Android support library
 * classes name the AndroidX or Material classes instead. main walks the directory given by the
 * second argument under the classes root and runs each class file through a ClassRemapper. The
 * remapper checks every internal class name against the ordered prefix table and swaps the first
 * prefix that matches. Names that match no prefix pass through unchanged.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step (process-classes): SmartRefreshLayout 2.0.x, the served version, is compiled against
 * the old Android support library. This points its class references at the AndroidX classes that
 * replaced them, as Jetifier does in an Android build.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java target/classes com/scwang
 */
public class Jetify {

    /**
     * Insertion order is the lookup order, and the first matching prefix wins. Each more specific
     * class entry must stay above the package-wide prefix that would also match it. With ViewPager
     * listed first, "android/support/v4/view/ViewPager" becomes
     * "androidx/viewpager/widget/ViewPager" rather than "androidx/core/view/ViewPager".
     */
    static final Map<String, String> PACKAGES = new LinkedHashMap<>();

    static {
        PACKAGES.put("android/support/annotation/", "androidx/annotation/");
        PACKAGES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PACKAGES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PACKAGES.put("android/support/v4/app/", "androidx/fragment/app/");
        PACKAGES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PACKAGES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PACKAGES.put("android/support/v4/view/", "androidx/core/view/");
        PACKAGES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PACKAGES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
                    // Only the matched prefix is replaced and the rest of the name is kept. So
                    // "android/support/v4/view/ViewCompat" becomes
                    // "androidx/core/view/ViewCompat", and a nested
                    // "android/support/v7/widget/RecyclerView$Adapter" keeps its "$Adapter"
                    // suffix.
                    if (internalName.startsWith(e.getKey())) {
                        return e.getValue() + internalName.substring(e.getKey().length());
                    }
                }
                return internalName;
            }
        };
        List<Path> files;
        // The walk is collected into a list and closed before any file is rewritten. It is
        // recursive, and it throws if the subdirectory does not exist.
        try (Stream<Path> walk = Files.walk(classes.resolve(args[1]))) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // No frames or maximums are computed, because renaming classes leaves the bytecode's
            // shape as it was, so the values read from each file are passed on as they are.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the original file. Running the step twice finds no support names left to
            // map.
            Files.write(file, writer.toByteArray());
        }
        System.out.println("Jetified " + files.size() + " classes under " + args[1]);
    }
}
