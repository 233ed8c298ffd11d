#!/usr/bin/env python3
"""Brings the Android libraries of build/android-libraries.txt into the build.

Maven puts no AAR on a class path, and resolving AARs through Maven itself fails on exact version
ranges and on AARs that poms list without a type. So this step, run by the build at `initialize`:
  1. collects the dependency graph of the list (poms only), pinning each group:artifact to the
     highest version asked for anywhere, and collects again until nothing changes;
  2. downloads the flat list of artifacts, each as the packaging its pom gives;
  3. unpacks each AAR's classes.jar and libs/*.jar, and each jar, into target/classes (test ones
     into target/test-classes), and each AAR's res/, R.txt and manifest into target/android-libs/aar/.
A stamp keeps a warm build from doing it again.  Usage: android-libraries.py PROJECT_DIR LOCAL_REPO
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

project = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
listing = os.path.join(project, "build", "android-libraries.txt")
target = os.path.join(project, "target")
work = os.path.join(target, "android-libs")
repo = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.expanduser("~/.m2/repository"))
# Supplied by pom.xml itself at the Kotlin version of the build.
KEEP_OUT = re.compile(r"^org\.jetbrains\.kotlin:kotlin-(stdlib|stdlib-jdk7|stdlib-jdk8|stdlib-common|reflect)$"
                      r"|^org\.jetbrains\.kotlinx:kotlinx-coroutines-(core|core-jvm|android|bom)$")


def main_pom_artifacts():
    """group:artifact of every dependency that pom.xml brings itself: those are not unpacked."""
    text = open(os.path.join(project, "pom.xml")).read()
    return {f"{g}:{a}" for g, a in re.findall(r"<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", text)}


def read_list():
    deps = []
    for line in open(listing):
        line = line.split("#", 1)[0].split()
        if line:
            scope = "test" if line[0] == "test" else "compile"
            deps.append((line[-1], scope))
    return deps


def stamp_of(deps):
    h = hashlib.sha256(open(__file__, "rb").read())
    h.update(repr((deps, sorted(main_pom_artifacts()))).encode())
    return h.hexdigest()


def mvn(pom, *goals, conflicts=None):
    cmd = ["mvn", "-B", "-q", "-Dmaven.repo.local=" + repo, "-f", pom, *goals]
    res = subprocess.run(cmd, capture_output=True, text=True)
    found = re.findall(r"Could not resolve version conflict among \[(.*?)\] ->", res.stdout)
    if res.returncode and found and conflicts is not None:
        for m in re.finditer(r"([\w.\-]+):([\w.\-]+):\w+:\[?([\w.\-]+)", " ".join(found)):
            conflicts.setdefault(f"{m.group(1)}:{m.group(2)}", set()).add(m.group(3))
        return False
    if res.returncode:
        sys.stderr.write(res.stdout[-6000:] + res.stderr[-3000:])
        sys.exit("android-libraries: failed: " + " ".join(cmd))
    return True


def version_key(v):
    parts = []
    for token in re.split(r"[.\-]", v):
        m = re.match(r"^(\d+)(.*)$", token)
        if m:
            parts.append((2, int(m.group(1)), m.group(2)))
        else:
            rank = {"alpha": 0, "a": 0, "beta": 1, "b": 1, "rc": 2, "cr": 2}
            parts.append((1, rank.get(token.rstrip("0123456789").lower(), 1), token))
    parts.append((1.5, 0, ""))  # a release sorts above its own pre-releases
    return parts


def write_pom(path, deps, managed=None, flat=False):
    rows = []
    for coords, scope in deps:
        g, a, *rest = coords.split(":")
        v, kind = rest[-1], (rest[0] if len(rest) == 2 else None)
        rows.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                    + (f"<type>{kind}</type>" if kind else "") + f"<scope>{scope}</scope>"
                    + ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                       if flat else "") + "</dependency>")
    manage = "".join(f"<dependency><groupId>{k.split(':')[0]}</groupId><artifactId>{k.split(':')[1]}</artifactId>"
                     f"<version>{v}</version><type>{t}</type></dependency>"
                     for k, v in sorted((managed or {}).items()) for t in ("jar", "aar"))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>local</groupId><artifactId>android-libraries</artifactId><version>1</version>"
                "<packaging>pom</packaging>"
                + (f"<dependencyManagement><dependencies>{manage}</dependencies></dependencyManagement>" if manage else "")
                + f"<dependencies>{''.join(rows)}</dependencies></project>")


COORD = re.compile(r"([\w.\-]+):([\w.\-]+):([\w\-]+):(?:[\w\-]+:)?([\w.\-]+):(compile|runtime|test|provided)")


def collect(deps):
    """Returns {group:artifact: (version, scope)} once the highest versions settle."""
    pom = os.path.join(work, "collect", "pom.xml")
    tree = os.path.join(work, "collect", "tree.txt")
    managed = {}
    for _ in range(40):
        write_pom(pom, deps, managed)
        conflicts = {}
        if not mvn(pom, "org.apache.maven.plugins:maven-dependency-plugin:3.7.1:tree", "-Dverbose=true",
                   "-DoutputFile=" + tree, conflicts=conflicts):
            for key, vs in conflicts.items():
                managed[key] = max(vs | ({managed[key]} if key in managed else set()), key=version_key)
            continue
        asked, chosen = {}, {}
        for line in open(tree):
            for m in COORD.finditer(line):
                g, a, _, v, scope = m.groups()
                key = f"{g}:{a}"
                asked.setdefault(key, set()).add(v)
                if "omitted for" not in line:
                    old = chosen.get(key)
                    chosen[key] = (v, "compile" if scope != "test" or (old and old[1] == "compile") else "test")
            for m in re.finditer(r"(?:omitted for conflict with|version managed from|managed from) \[?([\w.\-]+)", line):
                k = COORD.search(line)
                if k:
                    asked[f"{k.group(1)}:{k.group(2)}"].add(m.group(1))
        for key in list(asked):  # a multiplatform root and its -android variant go together
            if key + "-android" in asked:
                asked[key] = asked[key + "-android"] = asked[key] | asked[key + "-android"]
        top = {k: max(vs | ({managed[k]} if k in managed else set()), key=version_key) for k, vs in asked.items()}
        if top == managed:
            return {k: (top[k], chosen.get(k, (top[k], "compile"))[1]) for k in top if k in chosen}
        managed = top
    sys.exit("android-libraries: versions did not settle")


def packaging(g, a, v):
    pom = os.path.join(repo, *g.split("."), a, v, f"{a}-{v}.pom")
    try:
        text = open(pom, encoding="utf-8", errors="replace").read()
    except OSError:
        return "jar"
    m = re.search(r"<packaging>\s*([\w\-]+)\s*</packaging>", text)
    kind = m.group(1) if m else "jar"
    return "aar" if kind == "aar" else "jar"


def unpack_jar(source, into, services):
    with zipfile.ZipFile(source) as z:
        for name in z.namelist():
            if name.endswith("/") or name.endswith("module-info.class") or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", name):
                continue
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(z.read(name))
                continue
            out = os.path.join(into, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(name))


def main():
    deps = read_list()
    stamp = stamp_of(deps)
    stamp_file = os.path.join(work, "stamp")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp \
            and os.path.isdir(os.path.join(target, "classes", "androidx")):
        return
    shutil.rmtree(work, ignore_errors=True)
    graph = collect(deps)
    own = main_pom_artifacts()
    flat = [(f"{k}:{packaging(*k.split(':'), v)}:{v}", scope) for k, (v, scope) in sorted(graph.items())
            if not KEEP_OUT.match(k) and k + "-android" not in graph and k not in own]
    flat_pom = os.path.join(work, "flat", "pom.xml")
    write_pom(flat_pom, flat, flat=True)
    listed = os.path.join(work, "flat", "list.txt")
    mvn(flat_pom, "org.apache.maven.plugins:maven-dependency-plugin:3.7.1:list", "-DincludeScope=test",
        "-DoutputAbsoluteArtifactFilename=true", "-DoutputFile=" + listed)
    scopes = {":".join(c.split(":")[:2]): s for c, s in flat}
    services = {"compile": {}, "test": {}}
    with open(os.path.join(work, "classpath.txt"), "w") as record:
        for line in open(listed):
            m = re.match(r"\s*([\w.\-]+):([\w.\-]+):(aar|jar):([\w.\-]+):(\w+):(/\S+)", line)
            if not m:
                continue
            g, a, kind, v, _, path = m.groups()
            scope = scopes.get(f"{g}:{a}", "compile")
            into = os.path.join(target, "classes" if scope == "compile" else "test-classes")
            record.write(f"{g}:{a}:{kind}:{v}:{scope}\t{path}\n")
            if kind == "jar":
                unpack_jar(path, into, services[scope])
                continue
            aar_dir = os.path.join(work, "aar", f"{g}_{a}")
            with zipfile.ZipFile(path) as z:
                z.extractall(aar_dir)
            for jar in ["classes.jar"] + [os.path.join("libs", n) for n in
                                          (os.listdir(os.path.join(aar_dir, "libs")) if os.path.isdir(os.path.join(aar_dir, "libs")) else [])]:
                if os.path.exists(os.path.join(aar_dir, jar)):
                    unpack_jar(os.path.join(aar_dir, jar), into, services[scope])
    for scope, found in services.items():
        into = os.path.join(target, "classes" if scope == "compile" else "test-classes")
        for name, parts in found.items():
            os.makedirs(os.path.join(into, os.path.dirname(name)), exist_ok=True)
            with open(os.path.join(into, name), "wb") as f:
                f.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")
    with open(stamp_file, "w") as f:
        f.write(stamp)


if __name__ == "__main__":
    main()
