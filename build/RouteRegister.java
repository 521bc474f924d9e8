/*
 * Patches the LogisticsCenter class file so that its loadRouterMap method registers the route
 * table classes found beside it. main lists the routes directory, keeps the Root, Providers and
 * Interceptors tables, and sorts them. It then rewrites loadRouterMap so that every void return is
 * preceded by one static register call per table, with the table's class name as argument. The
 * class is then written back over the original file.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step (process-classes): registers ARouter's route tables, which arouter-compiler generated
 * during javac, in LogisticsCenter.loadRouterMap(), as ARouter's Gradle plugin does in an Android
 * build. Without it ARouter looks for them by scanning the APK's dex files, which a JVM doesn't have.
 * Usage: java -cp asm.jar build/RouteRegister.java target/classes
 */
public class RouteRegister {

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        List<String> tables;
        // Only the routes directory itself is listed, not its subdirectories. The build stops with
        // an exception if that directory is missing.
        try (Stream<Path> files = Files.list(classes.resolve("com/alibaba/android/arouter/routes"))) {
            // Sorting by file name fixes the registration order from build to build. A file name
            // like "ARouter$$Root$$app.class" becomes the binary name
            // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
            tables = files.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"))
                    .sorted()
                    .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - ".class".length()))
                    .collect(Collectors.toList());
        }
        Path center = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // Passing the reader lets methods that are not changed be copied as they are. COMPUTE_MAXS
        // recomputes the stack size, because each inserted LDC pushes a string that the register
        // call then consumes.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                // Every method other than loadRouterMap goes through untouched.
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls are inserted before every void return in the method, so each
                        // exit path registers all tables. With two tables, each return is preceded
                        // by two LDC and INVOKESTATIC pairs.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        // The original instruction is always emitted after any inserted calls, so
                        // the method still returns.
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("ARouter route tables registered: " + tables);
    }
}
