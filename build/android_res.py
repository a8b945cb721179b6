#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
classes on the class path (target/classes), runs Debian's aapt over the app's and the AARs'
resources to write every R class and the .ap_, and writes Robolectric's test_config.properties.

The R classes are compiled into target/classes.

Usage: android_res.py TARGET_DIR FRAMEWORK_RES_APK
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(target)
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
# The app's own R packages: the main package first, then the ones its code imports R from.
PROJECT_PACKAGES = ['com.zallavia.normalsrc', 'com.zallavia.provide', 'com.caldalor.architecture',
                    'com.caldalor.basemap', 'com.caldalor.maplayer', 'com.blankj.utilcode',
                    'androidx.recyclerview']


def unpack_jar(data):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith('.class') and not name.endswith('module-info.class'):
                jar.extract(name, classes)


packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                unpack_jar(jar)
        # aapt 1 reads no <id name="x"/> in values: write it in the older item form.
        for xml in glob.glob(os.path.join(out, 'res', 'values*', '*.xml')):
            text = open(xml, encoding='utf-8').read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                open(xml, 'w', encoding='utf-8').write(fixed)
    manifest = os.path.join(out, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        found = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if found:
            packages.append(found.group(1))
    if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
        res_dirs.append(os.path.join(out, 'res'))

r_dir = os.path.join(target, 'generated-sources', 'r')
os.makedirs(r_dir, exist_ok=True)


def r_text():
    return ''.join(open(f, encoding='utf-8').read() for f in sorted(glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True)))


before = r_text()
apk = os.path.join(target, 'app.ap_')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest, '-I', framework, '-J', r_dir, '-F', apk,
           '--extra-packages', ':'.join(sorted(set(PROJECT_PACKAGES + packages) - {'com.zallavia.seaonlie'}))]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    command += ['-A', assets]
for res in [os.path.join(base, 'src', 'main', 'res')] + res_dirs:
    command += ['-S', res]
subprocess.run(command, check=True)
# The R classes are compiled here, not as a source root: the first commit's own R.java files stand
# in src/main/java and are left out of the build, and a root-wide exclude would drop these too.
r_sources = glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True)
if r_text() != before:
    # The ids are constants that javac inlines: new ids mean every class is compiled again.
    shutil.rmtree(os.path.join(target, 'maven-status'), ignore_errors=True)
subprocess.run(['javac', '-nowarn', '--release', '17', '-encoding', 'UTF-8', '-d', classes] + r_sources, check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zallavia.seaonlie\n'
            % (apk, manifest))
