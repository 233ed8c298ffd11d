#!/usr/bin/env python3
"""Compiles the resources and writes the R classes.

Run by the build at `generate-sources`, after android-libraries.py has unpacked each Android
library (AAR) into target/android-libs/aar/<group>_<artifact>/ (res/, R.txt, AndroidManifest.xml).
  1. Copies each library's res/ to target/resources/res/ and cleans it for Debian's aapt, which
     knows the resource formats and framework of API 29 (see clean_* below).
  2. Runs aapt on src/main/AndroidManifest.xml, src/main/res and the cleaned library folders:
     target/resources.ap_ (the compiled table and files) and the symbols (R.txt).
  3. Writes target/generated-sources/r: the R class of the app (com.dennis.theweek.us), the same
     table as com.calnovo.sdk.R, and each library's R class, holding the names of its R.txt with
     the values of the app's table. Framework attributes that aapt did not know are put back into
     the styleable arrays with their ids in android-all, so libraries read them at run time.
  4. Writes target/test-classes/com/android/tools/test_config.properties, through which
     Robolectric loads the app's manifest and resources.
Usage: resources.py PROJECT_DIR LOCAL_REPO
"""
import glob, hashlib, os, re, shutil, subprocess, sys

project = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
repo = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.expanduser("~/.m2/repository"))
target = os.path.join(project, "target")
aars = os.path.join(target, "android-libs", "aar")
work = os.path.join(target, "resources")
generated = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(project, "src", "main", "res")
assets = os.path.join(project, "src", "main", "assets")
apk = os.path.join(target, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dennis.theweek.us"
SAME_TABLE = ["com.calnovo.sdk"]  # packages whose R class is the app's table itself
MAX_API = 29  # the framework that aapt compiles against


def run(cmd):
    return subprocess.run(cmd, capture_output=True, text=True)


def framework_names():
    """{(type, name)} of the framework resources that aapt knows."""
    out = run(["aapt", "dump", "resources", FRAMEWORK]).stdout
    return set(re.findall(r"spec resource 0x01\w+ android:(\w+)/(\w+):", out))


def runtime_framework_attrs():
    """{name: id} of android.R.attr in android-all, the framework that the tests run on."""
    jars = glob.glob(os.path.join(repo, "org", "robolectric", "android-all", "*", "android-all-*.jar"))
    if not jars:
        return {}
    out = run(["javap", "-cp", sorted(jars)[-1], "-constants", "android.R$attr"]).stdout
    return {n: int(v) for n, v in re.findall(r"static final int (\w+) = (-?\d+);", out)}


# ---------------------------------------------------------------------------------------------
# Cleaning the libraries' resources for aapt.

def folder_kept(name):
    """Folders with a -v30 or newer qualifier hold what the API 29 framework does not know."""
    m = re.search(r"-v(\d+)$", name)
    return not (m and int(m.group(1)) > MAX_API)


def read_macros(folders):
    macros = {}
    for folder in folders:
        for path in glob.glob(os.path.join(folder, "values*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                macros[name] = value.strip()
    for _ in range(10):  # macros may name other macros
        for name, value in macros.items():
            macros[name] = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), value)
    return macros


class Cleaner:
    def __init__(self, known, macros):
        self.known = known  # {(type, name)} of the framework
        self.macros = macros

    def attr_known(self, name):
        return ("attr", name) in self.known

    def refs_known(self, text):
        return all((t, n) in self.known for t, n in re.findall(r"[@?]android:(\w+)/(\w+)", text)
                   if t not in ("id",))

    def common(self, text):
        text = re.sub(r"@macro/(\w+)", lambda m: self.macros.get(m.group(1), m.group(0)), text)
        # XML attributes of the android namespace that API 29 does not know, or whose value
        # names a framework resource it does not know.
        def attribute(m):
            return m.group(0) if self.attr_known(m.group(1)) and self.refs_known(m.group(2)) else ""
        return re.sub(r'\s+android:(\w+)\s*=\s*"([^"]*)"', attribute, text)

    def values(self, text):
        text = re.sub(r'<macro name="[^"]+"\s*>.*?</macro>\s*', "", text, flags=re.S)
        text = re.sub(r"<id\b([^>]*?)/>", r'<item type="id"\1/>', text)
        text = re.sub(r"<id\b([^>]*?)>\s*</id>", r'<item type="id"\1/>', text)
        text = re.sub(r'<dimen name="([^"]+)">\s*([\d.]+%)\s*</dimen>',
                      r'<item type="dimen" name="\1">\2</item>', text)

        def styleable(m):
            def attr(a):
                if not self.attr_known(a.group(2)):
                    return ""
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            body = re.sub(r'\s*<attr\b([^>]*?)\sname="android:(\w+)"[^>]*?/>', attr, m.group(2))
            body = re.sub(r'\s*<attr\b([^>]*?)\sname="android:(\w+)"[^>]*?(?<!/)>.*?</attr>', attr, body, flags=re.S)
            return m.group(1) + body + m.group(3)
        text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)

        def item(m):
            name, value = m.group(1), m.group(2) or ""
            if name.startswith("android:") and not self.attr_known(name[8:]):
                return ""
            return m.group(0) if self.refs_known(value) else ""
        text = re.sub(r'\s*<item name="([^"]+)"[^>]*?/>()', item, text)
        text = re.sub(r'\s*<item name="([^"]+)"[^>]*?(?<!/)>(.*?)</item>', item, text, flags=re.S)
        return self.common(text)

    def file(self, text):
        return self.common(re.sub(r"@id/", "@+id/", text))


def clean_library(source, into, cleaner):
    for folder in sorted(os.listdir(source)):
        if not folder_kept(folder):
            continue
        for name in sorted(os.listdir(os.path.join(source, folder))):
            src = os.path.join(source, folder, name)
            out = os.path.join(into, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy2(src, out)
                continue
            text = open(src, encoding="utf-8").read()
            text = cleaner.values(text) if folder.startswith("values") else cleaner.file(text)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


# ---------------------------------------------------------------------------------------------
# Symbols and R classes.

def read_symbols(path):
    """R.txt: {(type, name): value}, value an int, or a list of ints for styleable arrays."""
    table = {}
    for line in open(path, encoding="utf-8"):
        m = re.match(r"int\[\] styleable (\w+) \{(.*)\}", line.strip())
        if m:
            table[("styleable[]", m.group(1))] = [int(v, 0) for v in m.group(2).replace(",", " ").split()]
            continue
        m = re.match(r"int (\w+) (\w+) (\S+)", line.strip())
        if m:
            table[(m.group(1), m.group(2))] = int(m.group(3), 0)
    return table


def add_runtime_attrs(table, libraries, runtime_attrs):
    """Puts back into the app's styleable arrays the framework attributes that the libraries
    declare (their R.txt) but that aapt's API 29 framework lacked, with their run-time ids, and
    renumbers each array's indices (the arrays stay sorted by id, as the framework reads them)."""
    wanted = {}
    for lib in libraries.values():
        for (kind, name) in lib:
            if kind == "styleable" and (kind, name) not in table:
                for (k2, array) in lib:
                    if k2 == "styleable[]" and name.startswith(array + "_android_") and ("styleable[]", array) in table:
                        attr = name[len(array) + 9:]
                        if attr in runtime_attrs:
                            wanted.setdefault(array, {})[name] = runtime_attrs[attr]
    for array, extra in wanted.items():
        ids = table[("styleable[]", array)]
        fields = {table[("styleable", n)]: n for (k, n) in table if k == "styleable" and n.startswith(array + "_")
                  and isinstance(table[("styleable", n)], int) and table[("styleable", n)] < len(ids)
                  and n in _index_names(table, array, len(ids))}
        pairs = [(ids[i], fields.get(i)) for i in range(len(ids))] + [(v, n) for n, v in extra.items()]
        pairs.sort(key=lambda p: p[0] & 0xffffffff)
        table[("styleable[]", array)] = [v for v, _ in pairs]
        for i, (_, n) in enumerate(pairs):
            if n:
                table[("styleable", n)] = i


def _index_names(table, array, size):
    """The index fields of one styleable array: <array>_<attr>, values 0..size-1, the longest
    array name winning where names overlap (Foo_Bar_baz belongs to Foo_Bar when that exists)."""
    names = set()
    for (k, n) in table:
        if k == "styleable" and n.startswith(array + "_"):
            owner = max((a for (k2, a) in table if k2 == "styleable[]" and n.startswith(a + "_")), key=len)
            if owner == array:
                names.add(n)
    return names


def java_r(package, table, names=None):
    """R.java of one package: every symbol of the table, or only `names` with missing ones given
    ids that resolve to nothing (0x7fff....), so that a library's class still loads."""
    missing = [0x7fff0000]
    by_type = {}
    for (kind, name), value in sorted(table.items()) if names is None else []:
        by_type.setdefault(kind, []).append((name, value))
    if names is not None:
        for kind, name in sorted(names):
            value = table.get((kind, name))
            if value is None:
                value = [] if kind == "styleable[]" else missing[0]
                missing[0] += 1
            by_type.setdefault(kind, []).append((name, value))
    lines = [f"package {package};", "", "/** Resource ids of the app's table (written by build/resources.py). */",
             "public final class R {", "  private R() {}"]
    kinds = sorted({k.rstrip("[]") for k in by_type})
    for kind in kinds:
        lines.append(f"  public static final class {kind} {{")
        lines.append(f"    private {kind}() {{}}")
        for name, value in by_type.get(kind + "[]", []):
            lines.append(f"    public static final int[] {name} = {{ " + ", ".join(f"0x{v & 0xffffffff:08x}" for v in value) + " };")
        for name, value in by_type.get(kind, []):
            lines.append(f"    public static final int {name} = " + (str(value) if kind == "styleable" else f"0x{value & 0xffffffff:08x}") + ";")
        lines.append("  }")
    lines.append("}")
    out = os.path.join(generated, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def library_package(folder):
    path = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'<manifest\b[^>]*?\spackage="([^"]+)"', open(path, encoding="utf-8").read(), re.S)
    return m.group(1) if m else None


def dependents_first(libs):
    """The libraries ordered so that each comes before those it depends on (the dependency tree
    that android-libraries.py collected): aapt takes the first definition of a value, so a
    library's own overrides win over its dependencies, as in Gradle's merge."""
    tree = os.path.join(target, "android-libs", "collect", "tree.txt")
    edges, stack = {}, []
    for line in open(tree, encoding="utf-8") if os.path.exists(tree) else []:
        m = re.match(r"^([| ]*)[+\\]- \(?([\w.\-]+):([\w.\-]+):", line)
        if not m:
            continue
        level, node = len(m.group(1)) // 3, f"{m.group(2)}_{m.group(3)}"
        del stack[level:]
        if stack:
            edges.setdefault(stack[-1], []).append(node)
        stack.append(node)
    order, seen = [], set()

    def visit(node):
        if node in seen:
            return
        seen.add(node)
        for child in edges.get(node, []) + edges.get(node + "-android", []):
            visit(child)
        order.append(node)
    for node in sorted(edges) + sorted(libs):
        visit(node)
    rank = {n: i for i, n in enumerate(reversed(order))}
    return sorted(libs, key=lambda n: (rank.get(n, len(rank)), n))


def stamp_of(libs):
    h = hashlib.sha256(open(__file__, "rb").read())
    for path in [manifest] + sorted(glob.glob(os.path.join(app_res, "**", "*"), recursive=True)):
        if os.path.isfile(path):
            h.update(path.encode())
            h.update(open(path, "rb").read())
    h.update(repr(libs).encode())
    if os.path.exists(os.path.join(target, "android-libs", "stamp")):
        h.update(open(os.path.join(target, "android-libs", "stamp"), "rb").read())
    return h.hexdigest()


def main():
    libs = sorted(d for d in os.listdir(aars) if glob.glob(os.path.join(aars, d, "res", "*", "*"))) if os.path.isdir(aars) else []
    stamp = stamp_of(libs)
    stamp_file = os.path.join(work, "stamp")
    config = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(apk) \
            and os.path.isdir(generated) and os.path.exists(config):
        return
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(generated, ignore_errors=True)
    known = framework_names()
    libs = dependents_first(libs)
    sources = [os.path.join(aars, d, "res") for d in libs]
    cleaner = Cleaner(known, read_macros(sources))
    cleaned = []
    for lib in libs:
        into = os.path.join(work, "res", lib)
        clean_library(os.path.join(aars, lib, "res"), into, cleaner)
        cleaned.append(into)
    symbols = os.path.join(work, "symbols")
    aapt_r = os.path.join(work, "aapt-r")  # aapt writes the symbols only along with its R.java
    os.makedirs(symbols, exist_ok=True)
    os.makedirs(aapt_r, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", aapt_r, "-F", apk,
           "--output-text-symbols", symbols]
    for folder in ([app_res] if os.path.isdir(app_res) else []) + cleaned:
        cmd += ["-S", folder]
    res = run(cmd)
    if res.returncode:
        with open(os.path.join(work, "aapt.log"), "w") as f:
            f.write(res.stdout + res.stderr)
        sys.stderr.write("\n".join((res.stdout + res.stderr).splitlines()[:80]) + "\n")
        sys.exit("resources: aapt failed")
    table = read_symbols(os.path.join(symbols, "R.txt"))
    libraries = {}
    for lib in libs:
        package, rtxt = library_package(os.path.join(aars, lib)), os.path.join(aars, lib, "R.txt")
        if package and package != APP_PACKAGE and os.path.exists(rtxt):
            libraries.setdefault(package, set()).update(read_symbols(rtxt))
    add_runtime_attrs(table, libraries, runtime_framework_attrs())
    for package in [APP_PACKAGE] + SAME_TABLE:
        java_r(package, table)
    for package, names in sorted(libraries.items()):
        if package not in SAME_TABLE:
            java_r(package, table, names)
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_merged_resources={app_res}\n"
                f"android_merged_assets={assets}\n"
                f"android_resource_apk={apk}\n"
                f"android_custom_package={APP_PACKAGE}\n")
    with open(stamp_file, "w") as f:
        f.write(stamp)


if __name__ == "__main__":
    main()
