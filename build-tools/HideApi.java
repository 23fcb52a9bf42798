import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Robolectric's android-all holds the framework's hidden methods too, which the public SDK's
 * android.jar leaves out. Context.getUser() is one: javac takes MyApplication.getUser() for a bad
 * override of it. This writes Context and ContextWrapper without that method, for compiling only
 * (at run time the two methods differ by return type and live side by side).
 * Usage: java -cp asm.jar HideApi.java android-all.jar outDir
 */
public class HideApi {
  public static void main(String[] args) throws Exception {
    try (JarFile jar = new JarFile(args[0])) {
      for (String name : new String[] {"android/content/Context", "android/content/ContextWrapper"}) {
        ClassWriter writer = new ClassWriter(0);
        try (InputStream in = jar.getInputStream(jar.getEntry(name + ".class"))) {
          new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] ex) {
              return method.equals("getUser") && desc.equals("()Landroid/os/UserHandle;") ? null
                  : super.visitMethod(access, method, desc, sig, ex);
            }
          }, 0);
        }
        Path out = Path.of(args[1], name + ".class");
        Files.createDirectories(out.getParent());
        Files.write(out, writer.toByteArray());
      }
    }
  }
}
