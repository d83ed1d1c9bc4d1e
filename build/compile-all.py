#!/usr/bin/env python3
"""The whole-tree compile: compiles src/main/java, src/pending/java and stubs/ together (Kotlin
first, then Java) and lists every error, so that everyone can see what still keeps a file out of
the build. CI does not run it.

usage: python3 build/compile-all.py [--out DIR] [--main-only] [--sort]
  --out DIR    where the classes, the R sources and the reports go (default: a new temp dir)
  --main-only  compile src/main/java and stubs/ only (what the Maven build compiles)
  --sort       move each file that does not compile to src/pending/java (stubs/: src/pending/stubs)
               and each pending file that compiles back (git mv), until the build compiles; a
               file that README.md names by its src/pending/... path stays left out
Reports: DIR/errors.txt (file:line: message, per error) and DIR/files.txt (error count per file).
"""
import collections, glob, os, re, shutil, subprocess, sys, tempfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
MAIN = os.path.join(BASE, 'src', 'main', 'java')
PENDING = os.path.join(BASE, 'src', 'pending', 'java')
STUBS = os.path.join(BASE, 'stubs')
PENDING_STUBS = os.path.join(BASE, 'src', 'pending', 'stubs')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def run(cmd, **kw):
    return subprocess.run(cmd, cwd=BASE, capture_output=True, text=True, **kw)


def prepare():
    """The Maven build's own first steps: AARs unpacked into target/classes, class paths listed."""
    if not os.path.exists(os.path.join(TARGET, 'aars-main.txt')) or not os.path.isdir(os.path.join(TARGET, 'aar')):
        r = run(['mvn', '-B', '-q', 'generate-sources'])
        if r.returncode:
            sys.exit('mvn generate-sources failed:\n' + r.stdout[-3000:] + r.stderr[-3000:])
    if not os.path.exists(os.path.join(TARGET, 'classpath.txt')):
        run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
             '-Dmdep.outputFile=' + os.path.join(TARGET, 'classpath.txt')])
    if not os.path.exists(os.path.join(TARGET, 'kotlinc-cp.txt')):
        run(['mvn', '-B', '-q', '-f', 'build/kotlinc.xml', 'dependency:build-classpath',
             '-Dmdep.outputFile=' + os.path.join(TARGET, 'kotlinc-cp.txt')])


def make_r(out):
    """R from src/main/res and the libraries' res, as build/android.sh makes it, into out/r."""
    rdir = os.path.join(out, 'r')
    os.makedirs(rdir, exist_ok=True)
    args, libs = ['-S', os.path.join(BASE, 'src/main/res')], []
    for aar in open(os.path.join(TARGET, 'aars-main.txt')).read().strip().split(':'):
        d = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        support = os.path.join(TARGET, 'support-res', os.path.basename(aar)[:-4])
        if '/com/android/support/' in aar:
            if os.path.isdir(support):
                args += ['-S', support]
        elif os.path.isdir(os.path.join(d, 'res')):
            args += ['-S', os.path.join(d, 'res')]
        if os.path.exists(os.path.join(d, 'R.txt')) and os.path.getsize(os.path.join(d, 'R.txt')):
            m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
            libs.append(m.group(1))
    for root in (MAIN, PENDING, STUBS, PENDING_STUBS):
        for path in sources([root], '.java') + sources([root], '.kt'):
            libs += re.findall(r'^import ([a-z][\w.]*)\.R[;.]', open(path, encoding='utf-8', errors='replace').read(), re.M)
    libs = sorted(set(libs))
    manifest = os.path.join(BASE, 'src/main/AndroidManifest.xml')
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    r = run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest] + args +
            ['-I', FRAMEWORK, '-J', rdir])
    if r.returncode:
        print('aapt failed, using target/generated-sources/r:\n' + r.stderr[-4000:])
        shutil.rmtree(rdir)
        shutil.copytree(os.path.join(TARGET, 'generated-sources', 'r'), rdir)
        return rdir
    rjava = os.path.join(rdir, *package.split('.'), 'R.java')
    run(['python3', 'build/rclasses.py', rjava, package, rdir] + libs)
    return rdir


def sources(roots, ext):
    found = []
    for root in roots:
        for path, _, names in os.walk(root):
            found += [os.path.join(path, n) for n in names if n.endswith(ext)]
    return sorted(found)


def classpath():
    """The libraries only: each AAR's jars as unpacked by the build, and the plain jars (not
    target/classes, which also holds the app classes of the last Maven build)."""
    jars = [p for p in open(os.path.join(TARGET, 'classpath.txt')).read().strip().split(':') if p.endswith('.jar')]
    for aar in open(os.path.join(TARGET, 'aars-main.txt')).read().strip().split(':'):
        d = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        jars += [j for j in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar'))) if os.path.exists(j)]
    return jars


def compile_once(out, roots, rdir, fallback=None):
    """Kotlin, then Java; returns {file: [error lines]}."""
    errors = collections.defaultdict(list)
    cp = classpath()
    kt = sources(roots, '.kt')
    kout = os.path.join(out, 'kotlin')
    shutil.rmtree(kout, ignore_errors=True)
    os.makedirs(kout)
    if kt:
        kcp = open(os.path.join(TARGET, 'kotlinc-cp.txt')).read().strip()
        plugin = os.path.join(TARGET, 'plugins', 'compose-plugin.jar')
        cmd = ['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn',
               '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-d', kout, '-cp', ':'.join(cp)]
        if os.path.exists(plugin):
            cmd.append('-Xplugin=' + plugin)
        java_roots = ['-Xjava-source-roots=' + ','.join([r for r in roots if os.path.isdir(r)] + [rdir])]
        r = run(cmd + java_roots + kt)
        if r.returncode and fallback:
            # Kotlin gives no classes while any Kotlin file fails: Java then sees the Kotlin of
            # the build alone, and the errors of the first run are the ones reported
            again = run(cmd + java_roots + sources(fallback, '.kt'))
            print('Kotlin failed; Java is compiled against the Kotlin of the build' +
                  ('' if again.returncode == 0 else ' (which fails too)'))
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'(?:e: )?(?:file://)?(\S+\.kt):(\d+):\d+:? (?:error: )?(.*)', line)
            if m and 'warning:' not in line:
                path = os.path.join(BASE, m.group(1))
                errors[path].append('%s:%s: %s' % (path, m.group(2), m.group(3)))
        if r.returncode and not errors:
            print((r.stdout + r.stderr)[-4000:])
    java = sources(roots + [rdir], '.java')
    jout = os.path.join(out, 'classes')
    shutil.rmtree(jout, ignore_errors=True)
    os.makedirs(jout)
    with open(os.path.join(out, 'sources.txt'), 'w') as f:
        f.write('\n'.join('"%s"' % p for p in java))
    r = run(['javac', '-J-Xmx8g', '-d', jout, '-cp', ':'.join([kout] + cp), '-encoding', 'UTF-8', '-nowarn',
             '-proc:none', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-XDshould-stop.ifNoError=FLOW',
             '-implicit:none', '@' + os.path.join(out, 'sources.txt')])
    current = None
    for line in r.stderr.splitlines():
        m = re.match(r'(/\S+\.java):(\d+): error: (.*)', line)
        if m:
            current = m.group(1)
            errors[current].append('%s:%s: %s' % (m.group(1), m.group(2), m.group(3)))
        elif current and line.startswith('  symbol:'):
            errors[current][-1] += ' [' + line.strip() + ']'
    if r.returncode and not errors:
        print(r.stderr[-4000:])
    return errors


def report(out, errors):
    with open(os.path.join(out, 'errors.txt'), 'w') as f:
        for path in sorted(errors):
            f.write('\n'.join(errors[path]) + '\n')
    with open(os.path.join(out, 'files.txt'), 'w') as f:
        for path, errs in sorted(errors.items(), key=lambda x: -len(x[1])):
            f.write('%6d %s\n' % (len(errs), os.path.relpath(path, BASE)))
    print('%d errors in %d files; reports in %s' % (sum(map(len, errors.values())), len(errors), out))


def sort(out, rdir):
    """Largest set of files that compiles together: drop every file with an error, compile again.
    While Kotlin fails, only the Kotlin files with errors are dropped (Java then lacks all Kotlin)."""
    # the files the README names as left out of the build stay in src/pending
    readme = os.path.join(BASE, 'README.md')
    kept_out = set(re.findall(r'(src/pending/\S+?\.(?:java|kt))', open(readme, encoding='utf-8').read())) \
        if os.path.exists(readme) else set()
    work = os.path.join(out, 'tree')
    shutil.rmtree(work, ignore_errors=True)
    pairs = [(MAIN, PENDING), (STUBS, PENDING_STUBS)]
    trees = []
    for live, wait in pairs:
        t_live, t_wait = os.path.join(work, os.path.basename(live) + '-live'), os.path.join(work, os.path.basename(live) + '-wait')
        shutil.copytree(live, t_live)
        if os.path.isdir(wait):
            shutil.copytree(wait, t_live, dirs_exist_ok=True)
        os.makedirs(t_wait)
        for rel in kept_out:
            if rel.startswith(os.path.relpath(wait, BASE) + os.sep) and os.path.exists(os.path.join(BASE, rel)):
                dest = os.path.join(t_wait, os.path.relpath(os.path.join(BASE, rel), wait))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.move(os.path.join(t_live, os.path.relpath(os.path.join(BASE, rel), wait)), dest)
        trees.append((live, wait, t_live, t_wait))
    while True:
        errors = compile_once(out, [t[2] for t in trees], rdir)
        bad = [p for p in errors if any(p.startswith(t[2] + os.sep) for t in trees)]
        kt = [p for p in bad if p.endswith('.kt')]
        print('round: %d files with errors (%d Kotlin)' % (len(bad), len(kt)))
        if not bad:
            break
        for p in kt or bad:
            t = next(t for t in trees if p.startswith(t[2] + os.sep))
            dest = os.path.join(t[3], os.path.relpath(p, t[2]))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.move(p, dest)
    moved = 0
    for live, wait, t_live, t_wait in trees:
        for check, src_root, dst_root in ((t_wait, live, wait), (t_live, wait, live)):
            for p in sources([check], '.java') + sources([check], '.kt'):
                rel = os.path.relpath(p, check)
                src, dst = os.path.join(src_root, rel), os.path.join(dst_root, rel)
                if not os.path.exists(src):
                    continue
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if run(['git', 'ls-files', '--error-unmatch', src]).returncode == 0:
                    run(['git', 'mv', src, dst])
                else:
                    shutil.move(src, dst)
                moved += 1
    for root in (MAIN, PENDING, STUBS, PENDING_STUBS):
        if os.path.isdir(root):
            run(['find', root, '-type', 'd', '-empty', '-delete'])
    print('%d files moved' % moved)


def main():
    args = sys.argv[1:]
    out = args[args.index('--out') + 1] if '--out' in args else tempfile.mkdtemp(prefix='compile-all-')
    os.makedirs(out, exist_ok=True)
    prepare()
    rdir = make_r(out)
    if '--sort' in args:
        sort(out, rdir)
        return
    roots = [MAIN, STUBS] + ([] if '--main-only' in args else [PENDING, PENDING_STUBS])
    report(out, compile_once(out, roots, rdir, None if '--main-only' in args else [MAIN, STUBS]))


if __name__ == '__main__':
    main()
