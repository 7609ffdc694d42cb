#!/usr/bin/env python3
"""Turns tools/deps-pom.xml (the libraries the code imports, with their usual dependency graph)
into the flat list of pom.xml: every artifact of the closure, each without its own dependencies,
at the highest version that anything asks for, or at the version of its force group.

Android POMs pin exact ranges ([1.4.0]) of versions that may not be served, so the graph is
collected with those ranges managed; each round adds the range that stopped the collection.
Run it when a library is added: python3 tools/deps.py
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, 'target', 'deps')
FORCE = {
    'androidx.compose.ui': '1.7.6', 'androidx.compose.foundation': '1.7.6',
    'androidx.compose.material': '1.7.6', 'androidx.compose.runtime': '1.7.6',
    'androidx.compose.animation': '1.7.6', 'androidx.lifecycle': '2.8.7',
    'androidx.fragment': '1.6.2', 'androidx.activity': '1.7.2', 'androidx.core': '1.13.1',
    'androidx.navigation': '2.7.5', 'androidx.databinding': '9.0.0',
    'androidx.savedstate': '1.2.1', 'org.jetbrains.kotlin': '2.2.10',
}
# Exact pins: (group, artifact) -> version
PINS = {
    ('com.google.firebase', 'firebase-installations'): '18.0.0',
    ('com.android.support', 'exifinterface'): '28.0.0',
    ('com.android.support', 'support-annotations'): '28.0.0',
    ('androidx.lifecycle', 'lifecycle-extensions'): '2.2.0',
    ('androidx.compose.material', 'material-icons-core'): '1.7.6',
    ('androidx.compose.material', 'material-icons-extended'): '1.7.6',
    ('androidx.compose.material', 'material-ripple'): '1.7.6',
}
LEFT_OUT = {('org.ow2.asm', 'asm')}  # paperdb's kryo would beat Robolectric's asm 9 with asm 5


def forced(g, a, v):
    if (g, a) in PINS:
        return PINS[(g, a)]
    if (g in FORCE and not (g == 'androidx.lifecycle' and a == 'lifecycle-extensions')
            and not (g == 'org.jetbrains.kotlin' and not a.startswith('kotlin-'))):
        return FORCE[g]
    return v


def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]


def main():
    os.makedirs(WORK, exist_ok=True)
    base = open(os.path.join(ROOT, 'tools', 'deps-pom.xml')).read()
    managed = {}
    for round_ in range(300):
        mgmt = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            f'<type>{t}</type></dependency>\n' for (g, a, t), v in sorted(managed.items()))
        pom = base.replace('<!-- managed -->', mgmt)
        with open(os.path.join(WORK, 'pom.xml'), 'w') as f:
            f.write(pom)
        r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(WORK, 'pom.xml'),
                            'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose',
                            '-DoutputFile=' + os.path.join(WORK, 'tree.txt')], capture_output=True, text=True)
        if r.returncode == 0:
            break
        m = re.search(r'No versions available for ([^:\s]+):([^:\s]+):([^:\s]+):\[([^\],]+)\]', r.stdout)
        c = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout)
        if m:
            g, a, t, v = m.groups()
            found = [(g, a, v)]
        elif c:
            found = []
            for chain in re.split(r', (?=[\w.\-]+:[\w.\-]+:(?:jar|aar):)', c.group(1)):
                g, a, t, v = chain.split(' -> ')[-1].split(':')[:4]
                found.append((g, a, v.strip('[]').split(',')[-1]))
        else:
            sys.exit(r.stdout[-3000:])
        g, a = found[0][:2]
        v = forced(g, a, max((f[2] for f in found), key=vkey))
        for t in ('aar', 'jar'):
            managed[(g, a, t)] = v
        print('managed', g, a, v, flush=True)
    best = {}
    for line in open(os.path.join(WORK, 'tree.txt')):
        for m in re.finditer(r'([\w.\-]+):([\w.\-]+):(jar|aar):(?:([\w.\-]+):)?([\w.\-\[\]]+):(compile|runtime|provided|test)', line):
            g, a, t, _, v, scope = m.groups()
            if (g, a) in LEFT_OUT or g == 'tmp':
                continue
            v = forced(g, a, v.strip('[]'))
            key = (g, a)
            if key not in best or vkey(v) > vkey(best[key][1]):
                best[key] = (t, v, best.get(key, (t, v, scope))[2] if key in best else scope)
    for (g, a, t), v in managed.items():
        if (g, a) in best:
            best[(g, a)] = (best[(g, a)][0], v, best[(g, a)][2])
    out = []
    for (g, a), (t, v, scope) in sorted(best.items()):
        pom_file = os.path.expanduser(f'~/.m2/repository/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom')
        if not os.path.exists(pom_file):
            subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                            f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True)
        pk = re.search(r'<packaging>(\w+)</packaging>', open(pom_file).read())
        if pk and pk.group(1) == 'pom':
            continue
        t = 'aar' if pk and pk.group(1) == 'aar' else 'jar'
        scope_xml = '<scope>test</scope>' if scope == 'test' else ''
        type_xml = '<type>aar</type>' if t == 'aar' else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'{type_xml}{scope_xml}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom_path = os.path.join(ROOT, 'pom.xml')
    pom = open(pom_path).read()
    pom = re.sub(r'(<!-- flat:begin -->\n).*?(    <!-- flat:end -->)', lambda m: m.group(1) + '\n'.join(out) + '\n' + m.group(2), pom, flags=re.S)
    with open(pom_path, 'w') as f:
        f.write(pom)
    print(len(out), 'artifacts,', sum(1 for o in out if '<type>aar' in o), 'AARs')


if __name__ == '__main__':
    main()
