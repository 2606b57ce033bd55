#!/usr/bin/env python3
"""Resource step of the Maven build (run at generate-sources by exec-maven-plugin).

Unpacks the AAR dependencies (their classes into the build's classes, test-only ones into
test-classes), merges the libraries' manifest entries into a copy of the app's manifest, runs
Debian's aapt over the app's and the libraries' resources to make R and the resource APK, writes an R
class for each library package with aapt's final ids, and writes Robolectric's test_config.properties.

Usage: android_resources.py <build dir>
"""
import os
import re
import subprocess
import sys
import zipfile

APP_PACKAGE = 'com.lanridex.bestdpandquotes'
EXTRA_PACKAGES = ['com.lanridex.common']
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, 'target'))


def read_list(name):
    path = os.path.join(out, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar):
    """Unpacks an AAR once into out/aars/<name>; answers that folder."""
    folder = os.path.join(out, 'aars', os.path.basename(aar)[:-len('.aar')])
    stamp = os.path.join(folder, '.unpacked')
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        open(stamp, 'w').close()
    return folder


def extract_classes(folder, classes_dir):
    jars = [os.path.join(folder, 'classes.jar')]
    libs = os.path.join(folder, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    stamp = os.path.join(folder, '.extracted-' + re.sub(r'\W', '_', classes_dir))
    if os.path.exists(stamp) and os.path.isdir(classes_dir):
        return
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
    open(stamp, 'w').close()


def manifest_package(folder):
    text = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def merge_manifest(folders):
    """The app's manifest with each library's permissions and application children added."""
    app = open(os.path.join(base, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    permissions, components = [], []
    for folder in folders:
        text = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
        text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
        package = manifest_package(folder)
        text = text.replace('${applicationId}', APP_PACKAGE)
        text = re.sub(r'android:name="\.', 'android:name="%s.' % package, text)
        for perm in re.findall(r'<uses-permission\b[^>]*/>', text):
            name = re.search(r'android:name="([^"]+)"', perm).group(1)
            if name not in app and perm not in permissions:
                permissions.append(perm)
        body = re.search(r'<application\b[^>]*?(/>|>(.*?)</application>)', text, re.S)
        if body and body.group(2) and body.group(2).strip():
            components.append(body.group(2).strip())
    app = app.replace('<application', '\n'.join(permissions) + '\n    <application', 1)
    app = app.replace('</application>', '\n'.join(components) + '\n    </application>', 1)
    path = os.path.join(out, 'AndroidManifest.xml')
    open(path, 'w', encoding='utf-8').write(app)
    return path


def read_symbols(path):
    """R.txt lines keyed by (java type, res type, name)."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return symbols


def write_library_r(package, keys, final, gen):
    types = {}
    for key in sorted(keys):
        if key in final:
            types.setdefault(key[1], []).append(key)
    lines = ['/* Made by the build from aapt\'s ids. */', 'package %s;' % package, '',
             'public final class R {']
    for res_type in sorted(types):
        lines.append('    public static final class %s {' % res_type)
        for java_type, _, name in types[res_type]:
            lines.append('        public static final %s %s = %s;'
                         % (java_type, name, final[(java_type, res_type, name)]))
        lines.append('    }')
    lines.append('}')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def main():
    if not os.path.exists(FRAMEWORK_RES) or subprocess.call(['which', 'aapt'], stdout=subprocess.DEVNULL):
        sys.exit('aapt and %s are needed: apt-get install -y aapt android-framework-res' % FRAMEWORK_RES)
    runtime = read_list('aars.txt')
    test_only = [a for a in read_list('aars-test.txt') if a not in runtime]
    folders = [unpack(a) for a in runtime]
    for folder in folders:
        extract_classes(folder, os.path.join(out, 'classes'))
    for aar in test_only:
        extract_classes(unpack(aar), os.path.join(out, 'test-classes'))

    manifest = merge_manifest(folders)
    gen = os.path.join(out, 'generated-sources', 'r')
    symbols_dir = os.path.join(out, 'symbols')
    os.makedirs(gen, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(out, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-S', os.path.join(base, 'src/main/res')]
    for folder in folders:
        if os.path.isdir(os.path.join(folder, 'res')):
            command += ['-S', os.path.join(folder, 'res')]
    command += ['-A', os.path.join(base, 'src/main/assets'), '-I', FRAMEWORK_RES, '-J', gen,
                '--extra-packages', ':'.join(EXTRA_PACKAGES), '--output-text-symbols', symbols_dir,
                '-F', apk]
    subprocess.check_call(command)

    final = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    packages = {}
    for folder in folders:
        r_txt = os.path.join(folder, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            packages.setdefault(manifest_package(folder), set()).update(read_symbols(r_txt))
    for package, keys in packages.items():
        if package != APP_PACKAGE and package not in EXTRA_PACKAGES:
            write_library_r(package, keys, final, gen)

    config = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (manifest, apk, APP_PACKAGE))


main()
