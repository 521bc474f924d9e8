#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Copies src/main/java, less the pom's exclude list, to target/app-src.
2. Unpacks each AAR: its classes into target/classes (test AARs into target/test-classes),
   its resources into target/aar-res with the fixes Debian's aapt 1 needs.
3. Runs aapt: resources.apk, R for the app's R packages, R.txt.
4. Writes each AAR's own R class from its R.txt with the app's ids.
5. Writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = sys.argv[1]
T = sys.argv[2]
# Maven reads '$$' in a property as an escaped '$', so names are compared with '$$' folded to '$'
EXCLUDES = {e.replace('$$', '$') for e in (sys.argv[3] if len(sys.argv) > 3 else '').split()}
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_PACKAGES = ['net.ibhkfvu.cxlv', 'net.app.client', 'net.ddc.app', 'net.chat.app', 'net.app.main', 'net.app.res',
              'net.social.app', 'net.client.app', 'io.rong.imkit', 'io.rong.callkit', 'com.mobile.auth']


def copy_sources():
    src = os.path.join(BASE, 'src/main/java')
    dst = os.path.join(T, 'app-src')
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel.replace('$$', '$') in EXCLUDES:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def read_list(name):
    p = os.path.join(T, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x]


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not n.startswith('META-INF/services/'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


ANDROID_ATTRS = None


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(0)
        body = re.sub(r'<attr\s[^>]*?name="(android:\w+)"[^>]*?/>', r'<attr name="\1"/>', body)
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="(android:\w+)"\s*/>', once, body)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)

    def drop_unknown(m):
        return '' if m.group(1) not in ANDROID_ATTRS else m.group(0)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', drop_unknown, text)
    text = re.sub(r'<attr name="android:(\w+)"\s*>.*?</attr>', drop_unknown, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', drop_unknown, text)
    return text, macros


def fix_xml(text):
    text = text.replace('android:lStar', 'app:lStar')
    if 'app:lStar' in text and 'xmlns:app=' not in text:
        text = re.sub(r'(<\w+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)

    def drop_unknown(m):
        return '' if m.group(1) not in ANDROID_ATTRS else m.group(0)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', drop_unknown, text)
    return text


def copy_res(src, dst, forward_ids):
    macros = {}
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            out = os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copy2(p, out)
                continue
            text = open(p, encoding='utf-8').read()
            if folder.startswith('values'):
                text, mac = fix_values(text)
                macros.update(mac)
            else:
                text = fix_xml(text)
            open(out, 'w', encoding='utf-8').write(text)
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            new = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if forward_ids and '/layout' in root:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)


def aar_package(manifest):
    return re.search(r'package="([^"]+)"', manifest).group(1)


def parse_rtxt(text):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    out = []
    for line in text.splitlines():
        p = line.split(' ', 3)
        if len(p) == 4:
            out.append((p[0], p[1], p[2], p[3]))
    return out


def write_r(package, symbols, app_ids, app_attr_names, dest):
    """An AAR's R class with the app's ids; styleables keep framework ids of android: attrs."""
    by_type = {}
    styleables = {}
    for kind, typ, name, value in symbols:
        if typ == 'styleable':
            if kind == 'int[]':
                styleables.setdefault(name, [])
            else:
                continue
        else:
            ident = app_ids.get((typ, name))
            if ident is not None:
                by_type.setdefault(typ, []).append((name, ident))
    # attrs of each styleable, in the AAR's index order
    for kind, typ, name, value in symbols:
        if typ == 'styleable' and kind == 'int':
            for s in sorted(styleables, key=len, reverse=True):
                if name.startswith(s + '_'):
                    styleables[s].append((int(value), name[len(s) + 1:]))
                    break
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ, entries in sorted(by_type.items()):
        lines.append('  public static final class %s {' % typ)
        for name, ident in entries:
            lines.append('    public static int %s = %s;' % (name, ident))
        lines.append('  }')
    lines.append('  public static final class styleable {')
    fw = FRAMEWORK_IDS
    for s, attrs in sorted(styleables.items()):
        resolved = []
        for _, attr in sorted(attrs):
            if attr.startswith('android_'):
                ident = fw.get(attr[len('android_'):])
            else:
                ident = app_ids.get(('attr', attr))
            resolved.append((int(ident, 16) if ident else 0, attr))
        ordered = sorted(resolved, key=lambda x: (x[0] == 0, x[0] & 0xffffffff))
        lines.append('    public static int[] %s = { %s };' % (s, ', '.join('0x%08x' % i for i, _ in ordered)))
        for i, (_, attr) in enumerate(ordered):
            lines.append('    public static int %s_%s = %d;' % (s, attr, i))
    lines.append('  }')
    lines.append('}')
    d = os.path.join(dest, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


FRAMEWORK_IDS = {}


def main():
    global ANDROID_ATTRS, FRAMEWORK_IDS
    copy_sources()
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    FRAMEWORK_IDS = {n: i for i, n in re.findall(r'spec resource (0x[0-9a-f]+) android:attr/(\w+)', out)}
    ANDROID_ATTRS = set(FRAMEWORK_IDS)

    main_aars = read_list('aars-main.txt')
    test_aars = [a for a in read_list('aars-test.txt') if a not in main_aars]
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    libs = []
    for aar in main_aars + test_aars:
        dest = os.path.join(T, 'classes' if aar in main_aars else 'test-classes')
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            tmp = os.path.join(T, 'aar', name)
            shutil.rmtree(tmp, ignore_errors=True)
            z.extractall(tmp)
        if 'classes.jar' in names:
            unzip_classes(os.path.join(tmp, 'classes.jar'), dest)
        for n in names:
            if n.startswith('libs/') and n.endswith('.jar'):
                unzip_classes(os.path.join(tmp, n), dest)
        if aar in test_aars:
            continue
        package = aar_package(open(os.path.join(tmp, 'AndroidManifest.xml'), encoding='utf-8').read())
        res = os.path.join(tmp, 'res')
        rdir = None
        # the old support library's resources stand again, newer, in androidx.core
        if os.path.isdir(res) and os.listdir(res) and not name.startswith('support-'):
            rdir = os.path.join(res_root, name)
            copy_res(res, rdir, True)
        rtxt = os.path.join(tmp, 'R.txt')
        libs.append((package, rdir, open(rtxt).read() if os.path.exists(rtxt) else ''))

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', os.path.join(BASE, 'src/main/res')]
    for _, rdir, _ in libs:
        if rdir:
            cmd += ['-S', rdir]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-m', '-J', gen, '--custom-package', R_PACKAGES[0], '--extra-packages', ':'.join(R_PACKAGES[1:]),
            '-F', os.path.join(T, 'resources.apk'), '--output-text-symbols', T]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit(r.returncode)

    app_ids = {}
    for kind, typ, name, value in parse_rtxt(open(os.path.join(T, 'R.txt')).read()):
        if kind == 'int' and typ != 'styleable':
            app_ids[(typ, name)] = value
    done = set(R_PACKAGES)
    for package, _, rtxt in libs:
        if package in done or not rtxt:
            continue
        done.add(package)
        write_r(package, parse_rtxt(rtxt), app_ids, None, gen)

    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.apk'))


if __name__ == '__main__':
    main()
