import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Stands in for Android's Jetifier (the build step that points libraries written against the old
 * support library at AndroidX), which is not served here. material-dialogs 0.9.6.0 and
 * materialprogressbar 1.4.2 name android.support classes; this rewrites those names in their class
 * files (in the constant pool, where every class name and descriptor lives) to the AndroidX classes
 * the build has. Run: java Jetifier.java DIR... (each DIR holds unpacked library classes).
 */
public class Jetifier {

    /** Old name prefix, new name prefix; the first that matches is taken. */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/content/res/", "androidx/core/content/res/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"},
            {"android/support/v4/graphics/", "androidx/core/graphics/"},
            {"android/support/v4/view/animation/", "androidx/core/view/animation/"},
            {"android/support/v4/util/", "androidx/collection/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
            {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
            {"android/support/v7/widget/", "androidx/appcompat/widget/"},
            // uCrop 2.2.0's crop screen
            {"android/support/v7/app/", "androidx/appcompat/app/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            if (!Files.isDirectory(Path.of(dir))) continue;
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(file);
                    if (new String(in, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                        Files.write(file, rewrite(in));
                    }
                }
            }
        }
    }

    static String rename(String s) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (int i = s.indexOf("android/support/"); i >= 0; i = s.indexOf("android/support/", from)) {
            out.append(s, from, i);
            from = i;
            for (String[] m : MAP) {
                if (s.startsWith(m[0], i)) {
                    out.append(m[1]);
                    from = i + m[0].length();
                    break;
                }
            }
            if (from == i) {
                out.append("android/support/");
                from = i + "android/support/".length();
            }
        }
        return out.append(s.substring(from)).toString();
    }

    /** Copies the class file, renaming in its UTF-8 constants; the rest follows unchanged. */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> out.writeUTF(rename(in.readUTF()));
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    i++;
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                default -> throw new IOException("Unknown constant tag " + tag);
            }
        }
        in.transferTo(out);
        return buffer.toByteArray();
    }
}
