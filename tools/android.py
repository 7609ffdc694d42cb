#!/usr/bin/env python3
"""Android steps of the Maven build (run by antrun in generate-sources).

1. Unpacks each AAR that copy-dependencies left in target/android/aar-files: its classes.jar and
   libs/*.jar go into target/classes (so kotlinc, javac and surefire see them), its res/ is
   rewritten into a form Debian's aapt 1 reads.
2. Packs src/main/res with the libraries' res into target/android/resources.ap_ with aapt.
3. Writes R for the app's package, for each other R package the app imports, and for each
   library package (only the names of the library's own R.txt), compiles them with javac into
   target/classes, and writes Robolectric's test_config.properties.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
ANDROID = os.path.join(TARGET, 'android')
AARS = os.path.join(ANDROID, 'aar-files')
CLASSES = os.path.join(TARGET, 'classes')
LIBRES = os.path.join(ANDROID, 'libres')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
APP_PACKAGE = 'br.com.jalrelix.aluguel'
# Other packages whose R the app's files import; each gets the app's whole R.
APP_R_PACKAGES = [
    'app', 'res', 'resources', 'resources2', 'com.jalderex', 'com.jalderex.filter',
    'com.jalderex.scheduler', 'com.jalderex.proposal', 'account', 'onboarding', 'app.resources',
    'app.resources3', 'app.drawables', 'app.listing.state', 'br.com.jalrelix.imoveis.base.account',
    'br.com.jalrelix.imoveis.commons', 'resultpage', 'results', 'session', 'transaction',
    'navigation', 'routing', 'configresources',
]


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def qualifier_api(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_res(src_zip, names, dest):
    """Copies an AAR's res/ into dest with the rewrites that aapt 1 needs."""
    macros = {}
    for n in names:
        if n.startswith('res/values') and n.endswith('.xml'):
            text = src_zip.read(n).decode('utf-8')
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                macros[m.group(1)] = m.group(2).strip()
    for n in names:
        if not n.startswith('res/') or n.endswith('/'):
            continue
        parts = n.split('/')
        if len(parts) != 3 or qualifier_api(parts[1]) >= 30:
            continue
        data = src_zip.read(n)
        if n.endswith('.xml'):
            text = data.decode('utf-8')
            text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
            for _ in range(3):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if parts[1].startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            data = text.encode('utf-8')
        out = os.path.join(dest, parts[1], parts[2])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(data)


def unpack_libraries():
    aars = sorted(f for f in os.listdir(AARS) if f.endswith('.aar')) if os.path.isdir(AARS) else []
    stamp = hashlib.sha1('\n'.join(aars).encode()).hexdigest()
    stamp_file = os.path.join(ANDROID, 'unpacked.stamp')
    listing = os.path.join(ANDROID, 'unpacked.txt')
    libs = []  # (package, rewritten res dir or None)
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(listing):
        for line in open(os.path.join(ANDROID, 'libraries.txt')):
            pkg, res = line.rstrip('\n').split('\t')
            libs.append((pkg, res or None))
        return libs
    if os.path.exists(listing):
        for p in open(listing).read().splitlines():
            if os.path.isfile(os.path.join(CLASSES, p)):
                os.remove(os.path.join(CLASSES, p))
    shutil.rmtree(LIBRES, ignore_errors=True)
    for f in os.listdir(ANDROID):
        if f.startswith('rtxt-'):
            os.remove(os.path.join(ANDROID, f))
    os.makedirs(CLASSES, exist_ok=True)
    written = []
    for aar in aars:
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
            m = re.search(r'package="([^"]+)"', manifest)
            pkg = m.group(1) if m else ''
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                jar_path = os.path.join(ANDROID, 'tmp.jar')
                with open(jar_path, 'wb') as f:
                    f.write(z.read(jar))
                with zipfile.ZipFile(jar_path) as j:
                    for e in j.namelist():
                        if e.endswith('/') or e == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', e):
                            continue
                        j.extract(e, CLASSES)
                        written.append(e)
                os.remove(jar_path)
            res = None
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                res = os.path.join(LIBRES, aar[:-4])
                rewrite_res(z, names, res)
            if 'R.txt' in names and pkg:
                with open(os.path.join(ANDROID, f'rtxt-{pkg}@{aar[:-4]}.txt'), 'wb') as f:
                    f.write(z.read('R.txt'))
            libs.append((pkg, res))
    with open(listing, 'w') as f:
        f.write('\n'.join(written))
    with open(os.path.join(ANDROID, 'libraries.txt'), 'w') as f:
        for pkg, res in libs:
            f.write(f'{pkg}\t{res or ""}\n')
    with open(stamp_file, 'w') as f:
        f.write(stamp)
    return libs


def extra_framework_apk():
    out = os.path.join(ANDROID, 'extra.apk')
    if os.path.exists(out):
        return out
    d = os.path.join(ANDROID, 'extra')
    os.makedirs(os.path.join(d, 'res/values'), exist_ok=True)
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, 'res/values/attrs.xml'), 'w') as f:
        f.write('<resources>\n<attr name="lStar" format="float"/>\n'
                '<public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
         '-S', os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', out])
    return out


def package_resources(libs):
    rsrc = os.path.join(ANDROID, 'aapt-r')
    shutil.rmtree(rsrc, ignore_errors=True)
    os.makedirs(rsrc)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-J', rsrc, '-F', os.path.join(ANDROID, 'resources.ap_'),
           '--output-text-symbols', ANDROID, '-I', FRAMEWORK, '-I', extra_framework_apk()]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    run(cmd)
    return os.path.join(ANDROID, 'R.txt')


def read_symbols(path):
    symbols = {}  # (type, name) -> (javatype, value)
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, symbols, names, src_dir):
    by_type = {}
    for key in names:
        if key in symbols:
            by_type.setdefault(key[0], []).append(key)
    lines = [f'package {package};', '', 'public final class R {']
    for t in sorted(by_type):
        lines.append(f'    public static final class {t} {{')
        for key in sorted(by_type[t]):
            jt, value = symbols[key]
            if jt == 'int[]':
                lines.append(f'        public static final int[] {key[1]} = {value.replace("{", "{ ").replace("}", " }")};')
            else:
                lines.append(f'        public static final int {key[1]} = {value};')
        lines.append('    }')
    lines.append('}')
    out = os.path.join(src_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('\n'.join(lines) + '\n')
    return out


def clear_own_classes():
    """Drops the classes of earlier builds of the project's own files from target/classes, so that a
    file newly left out can't be satisfied by its old class."""
    keep = set(open(os.path.join(ANDROID, 'unpacked.txt')).read().splitlines())
    for d, _, files in os.walk(CLASSES):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, CLASSES) not in keep:
                os.remove(p)


def main():
    os.makedirs(ANDROID, exist_ok=True)
    libs = unpack_libraries()
    clear_own_classes()
    symbols = read_symbols(package_resources(libs))
    src = os.path.join(ANDROID, 'r-src')
    shutil.rmtree(src, ignore_errors=True)
    files = [write_r(p, symbols, symbols.keys(), src) for p in [APP_PACKAGE] + APP_R_PACKAGES]
    lib_names = {}
    for f in sorted(os.listdir(ANDROID)):
        pkg = f[5:-4].split('@')[0]
        if f.startswith('rtxt-') and pkg not in (APP_PACKAGE, *APP_R_PACKAGES):
            lib_names.setdefault(pkg, set()).update(read_symbols(os.path.join(ANDROID, f)).keys())
    for pkg, names in sorted(lib_names.items()):
        files.append(write_r(pkg, symbols, names, src))
    with open(os.path.join(ANDROID, 'r-files.txt'), 'w') as f:
        f.write('\n'.join(files) + '\n')
    run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', CLASSES, '@' + os.path.join(ANDROID, 'r-files.txt')])
    test_classes = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(test_classes, exist_ok=True)
    with open(os.path.join(test_classes, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n'
                f'android_resource_apk={os.path.join(ANDROID, "resources.ap_")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
