"""Unpacks the AARs that Maven copied to target/aar-files: each into target/aar/<name>/
(for its res/ and manifest) and its classes.jar and libs/*.jar into target/classes."""
import io, os, sys, zipfile

target = sys.argv[1]
src, out, classes = (os.path.join(target, d) for d in ("aar-files", "aar", "classes"))
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(dest)
        for inner in aar.namelist():
            if inner == "classes.jar" or (inner.startswith("libs/") and inner.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(inner))) as jar:
                    for entry in jar.namelist():
                        # Kotlin finds a library's top-level functions through its
                        # META-INF/*.kotlin_module, so those are kept.
                        if entry.endswith("/") or (entry.startswith("META-INF/")
                                                   and not entry.endswith(".kotlin_module")):
                            continue
                        jar.extract(entry, classes)
